/*
 * Syncs the bottom navigation with the visible screen: it unchecks all five menu items, then
 * checks the one paired with the first visible fragment of the activity. Fragments 0 to 4 map in
 * order to home, offers, stores, menu and profile.
 */
package app.main.listener

import android.view.MenuItem
import com.syderel.sa.R
import com.syderel.sa.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

class         RefreshBottomNavigation(private val activity: MainActivity) {

    /**
     * Changes views, so it must run on the main thread; activity.fragments needs at least as many
     * entries as are checked before a visible one is found, or get throws.
     */
    suspend fun refresh() {
        delay(1)
        var bottomNavItem: MenuItem? = null
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(R.id.menuHome).isChecked =
            false
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(R.id.menuOffers).isChecked =
            false
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(R.id.menuStores).isChecked =
            false
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(R.id.menuMenu).isChecked =
            false
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(R.id.menuProfile).isChecked =
            false

        // Check the item of the first visible fragment
        bottomNavItem = when {
            // If fragments 1 and 3 are both visible, only offers ends up checked, because the
            // first match wins.
            activity.fragments.get(0).isVisible -> activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(
                R.id.menuHome
            )

            activity.fragments.get(1).isVisible -> activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(
                R.id.menuOffers
            )

            activity.fragments.get(2).isVisible -> activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(
                R.id.menuStores
            )

            activity.fragments.get(3).isVisible -> activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(
                R.id.menuMenu
            )

            activity.fragments.get(4).isVisible -> activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(
                R.id.menuProfile
            )

            else -> null
        }

        // When no fragment is visible every item stays unchecked.
        bottomNavItem?.isChecked = true

    }
}
