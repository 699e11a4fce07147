/*
 * Two-argument click callback for menu product rows that opens the product detail screen for the
 * clicked product; the clicked view is cast but not otherwise used.
 */
package merchandise.menu.ui;

import android.app.Activity;
import android.view.View;

import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import merchandise.model.MerchandiseProduct;

public final class MerchandiseMenuProductClickHandler extends Lambda implements Function2 {
    public final MerchandiseMenuActivity activity;

    public MerchandiseMenuProductClickHandler(MerchandiseMenuActivity activity) {
        // Arity 2 matches the (view, product) pair that the product adapter's row listener passes
        // in.
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object item) {
        View clickedView = (View)view;
        MerchandiseProduct product = (MerchandiseProduct)item;
        Activity activity = this.activity;
        // The intent comes from the product activity's companion factory, which takes the product
        // to show.
        activity.startActivity(MerchandiseProductActivity.Companion.createIntent(activity, product));
        return Unit.INSTANCE;
    }
}
