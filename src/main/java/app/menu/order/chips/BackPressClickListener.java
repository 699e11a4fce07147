/*
 * Routes a click to the menu activity's back-press dispatcher. Registered back callbacks get the
 * press first, and the default back behaviour runs only if none of them handles it.
 */
package app.menu.order.chips;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls getOnBackPressedDispatcher().onBackPressed() on the activity; the clicked view is not used.
 */
public final class BackPressClickListener implements View.OnClickListener {
  public final MenuActivity activity;

  @Override
  public final void onClick(View view) {
    ComponentActivity activity = this.activity;
    // Throws if the listener was built with a null activity, before the dispatcher is reached.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.getOnBackPressedDispatcher().onBackPressed();
  }

  public BackPressClickListener(MenuActivity activity) { this.activity = activity; }
}
