/*
 * Click handler on the main screen that starts CartActivity with a plain Intent, leaving
 * MainActivity beneath it on the back stack.
 */
package app.main.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.MainActivity;
import com.syderel.sa.main.cart.view.CartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CartClickListener
  implements View.OnClickListener
{
  public final MainActivity activity;
  
  public CartClickListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Activity mainActivity = this.activity;
    int i = MainActivity.NO_VALUE;
    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
    mainActivity.startActivity(new Intent(mainActivity, CartActivity.class));
  }
}
