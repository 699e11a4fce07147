/*
 * Bottom navigation handler that maps five menu item ids to MainActivity tabs, one tab for each
 * id.
 */
package app.main.listener;

import android.view.MenuItem;

import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavListener
  implements BottomNavigationView.OnNavigationItemSelectedListener
{
  public final MainActivity activity;
  
  public MainNavListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Switches MainActivity to the tab of the selected item; the item is always shown as selected.
   */
  @Override
  public final boolean onNavigationItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    // An id outside these five changes no tab, yet the true return still marks that item as
    // selected.
    if (id == R.id.menuHome) {
      this.activity.showTab(MainActivity.Tab.HOME);
    } else if (id == R.id.menuOffers) {
      this.activity.showTab(MainActivity.Tab.OFFERS);
    } else if (id == R.id.menuStores) {
      this.activity.showTab(MainActivity.Tab.STORES);
    } else if (id == R.id.menuMenu) {
      this.activity.showTab(MainActivity.Tab.MENU);
    } else if (id == R.id.menuProfile) {
      this.activity.showTab(MainActivity.Tab.PROFILE);
    }
    return true;
  }
}
