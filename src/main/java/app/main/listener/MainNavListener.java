package app.main.listener;

import com.syderel.sa.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation listener that keeps the MainActivity it acts on.
 */
public final class MainNavListener
  implements BottomNavigationView.OnNavigationItemSelectedListener
{
  public final MainActivity activity;
  
  public MainNavListener(MainActivity activity)
  {
    this.activity = activity;
  }
}
