/*
 * Swaps visibility on MenuActivity: the product list and its empty-state container are hidden and
 * rv_offers is shown. The chip id argument is ignored.
 */
package app.menu.order.chips;

import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selection of the offers chip: shows the offers list in place of the products.
 */
public final class ShowOffersLambda extends Lambda implements Function1 {
    public final MenuActivity activity;

    public ShowOffersLambda(MenuActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object id) {
        // The empty-state container is hidden as well, so it doesn't stay visible next to the
        // offers when the menu had no products.
        this.activity.findViewById(R.id.rv_store_menu).setVisibility(View.GONE);
        this.activity.findViewById(R.id.noMenuProductsContainer).setVisibility(View.GONE);
        this.activity.findViewById(R.id.rv_offers).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
