/*
 * Zero-argument Kotlin function that resets MainActivity's backPressCount to 0 and returns Unit,
 * so it can be passed wherever a Function0 callback is expected.
 */
package app.main.listener;

import com.syderel.sa.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetCartCountAction
  extends Lambda
  implements Function0
{
  public final MainActivity activity;
  
  public ResetCartCountAction(MainActivity activity)
  {
    super(0);
    this.activity = activity;
  }
  
  @Override
  public final Object invoke()
  {
    this.activity.backPressCount = 0;
    return Unit.INSTANCE;
  }
}
