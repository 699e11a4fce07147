/*
 * Opens the cart screen when the attached view is clicked, starting it with an explicit intent
 * built from the menu activity this listener holds.
 */
package merchandise.menu.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.cart.view.CartActivity;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;

public final class MerchandiseMenuCartClickListener implements View.OnClickListener {
    public final MerchandiseMenuActivity activity;

    public MerchandiseMenuCartClickListener(MerchandiseMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        // The held activity serves both as the intent's context and as the caller that starts it.
        activity.startActivity(new Intent(activity, CartActivity.class));
    }
}
