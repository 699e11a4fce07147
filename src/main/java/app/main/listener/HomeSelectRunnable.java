/*
 * Runnable that switches MainActivity to the home tab when run, through the same showTab call the
 * bottom navigation uses for its home item.
 */
package app.main.listener;

import com.syderel.sa.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSelectRunnable
  implements Runnable
{
  public final MainActivity activity;
  
  public HomeSelectRunnable(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    MainActivity mainActivity = this.activity;
    int i = MainActivity.NO_VALUE;
    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
    mainActivity.showTab(MainActivity.Tab.HOME);
  }
}
