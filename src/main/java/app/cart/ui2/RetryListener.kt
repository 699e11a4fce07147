package app.cart.ui2

import android.view.View
import android.view.ViewGroup

/** Removes the error view, shows again the children it hid, then runs retry. */
class RetryListener(
    private val view: ViewGroup,
    private val errView: View,
    private val wasVisible: ArrayList<View>,
    private val retry: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.removeView(errView)
        for (child in wasVisible) {
            child.visibility = View.VISIBLE
        }
        retry.invoke()
    }
}
