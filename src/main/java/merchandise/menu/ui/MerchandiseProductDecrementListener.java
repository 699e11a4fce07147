/*
 * Lowers the product screen's selected quantity by one on click and shows the new value in the
 * quantity text view.
 */
package merchandise.menu.ui;

import android.view.View;
import android.widget.TextView;

import com.syderel.sa.R;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;

public final class MerchandiseProductDecrementListener implements View.OnClickListener {
    public final MerchandiseProductActivity activity;

    public MerchandiseProductDecrementListener(MerchandiseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MerchandiseProductActivity activity = this.activity;
        int quantity = activity.quantity;
        // Stops at 1 and never goes below it, so add-to-cart never stores 0.
        if (quantity > 1) {
            quantity--;
            activity.quantity = quantity;
            ((TextView)activity.findCachedView(R.id.tv_item_qty)).setText((CharSequence)String.valueOf(activity.quantity));
        }

    }
}
