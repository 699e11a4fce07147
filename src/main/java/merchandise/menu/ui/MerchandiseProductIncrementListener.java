/*
 * Raises the product screen's selected quantity by one on click and writes it to the quantity text
 * view.
 */
package merchandise.menu.ui;

import android.view.View;
import android.widget.TextView;

import com.syderel.sa.R;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;

public final class MerchandiseProductIncrementListener implements View.OnClickListener {
    public final MerchandiseProductActivity activity;

    public MerchandiseProductIncrementListener(MerchandiseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MerchandiseProductActivity activity = this.activity;
        // No upper limit is applied; the field is updated before the text is set, so the view
        // shows the new value.
        activity.quantity++;
        ((TextView)activity.findCachedView(R.id.tv_item_qty)).setText((CharSequence)String.valueOf(activity.quantity));
    }
}
