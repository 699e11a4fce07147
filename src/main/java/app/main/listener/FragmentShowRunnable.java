package app.main.listener;

import app.common.coroutines.Coroutines;

import com.syderel.sa.main.MainActivity;

import i.n.b.m_2;

import kotlin.jvm.internal.Intrinsics;

import l.a.b0;
import l.a.e2.q;
import l.a.n0;

/**
 * Runs after a fragment is selected: starts a bottom navigation refresh, then calls k0 on that
 * fragment.
 */
public final class FragmentShowRunnable
  implements Runnable
{
  public final MainActivity activity;
  public final m_2 selectedFragment;
  
  public FragmentShowRunnable(MainActivity activity, m_2 selectedFragment)
  {
    this.activity = activity;
    this.selectedFragment = selectedFragment;
  }
  
  @Override
  public final void run()
  {
    MainActivity mainActivity = this.activity;
    m_2 fragment = this.selectedFragment;
    int i = MainActivity.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
    Intrinsics.checkNotNullParameter(fragment, "$selectedFragment");
    b0 dispatcher = n0.a;
    // The refresh is only launched here, and k0 is called right after without waiting for it to
    // finish.
    Coroutines.launch(Coroutines.scopeOf(q.c), null, null, new RefreshBottomNavigation(mainActivity, null), 3, null);
    fragment.k0();
  }
}
