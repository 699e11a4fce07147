/*
 * Shows the host MainActivity's menu tab when clicked; if the fragment has no activity or the host
 * is another type, the click does nothing.
 */
package app.home.view

import android.view.View
import com.syderel.sa.main.MainActivity

class MenuTapListener(
    private val fragment: HomeFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            val activity = (fragment.requireActivity() as MainActivity)
            activity.showTab(MainActivity.Tab.MENU)
        } catch (e: Exception) {
            // ignored
        }
    }
}
