package app.main.listener;


import com.syderel.sa.main.MainActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs after a fragment is selected: starts a bottom navigation refresh, then calls onStart on that
 * fragment.
 */
public final class FragmentShowRunnable
  implements Runnable
{
  public final MainActivity activity;
  public final Fragment selectedFragment;
  
  public FragmentShowRunnable(MainActivity activity, Fragment selectedFragment)
  {
    this.activity = activity;
    this.selectedFragment = selectedFragment;
  }
  
  @Override
  public final void run()
  {
    MainActivity mainActivity = this.activity;
    Fragment fragment = this.selectedFragment;
    int i = MainActivity.NO_VALUE;
    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
    Intrinsics.checkNotNullParameter(fragment, "$selectedFragment");
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    // The refresh is only launched here, and onStart is called right after without waiting for it to
    // finish.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RefreshBottomNavigation(mainActivity).refresh(c));
    fragment.onStart();
  }
}
