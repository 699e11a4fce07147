/*
 * Opens the checkout screen from the menu activity when clicked, and passes along the extras the
 * menu activity was started with.
 */
package app.menu.order.chips;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, CheckoutActivity.class);
        // Copies every extra from the menu's launch intent into the checkout intent, so checkout
        // gets the same inputs the menu had.
        intent.putExtras(activity.getIntent());
        activity.startActivity(intent);
    }

    public CheckoutClickListener(MenuActivity activity) { this.activity = activity; }
}
