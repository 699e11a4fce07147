package app.menu.order.chips;

import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selection of a category chip: shows the product list filtered to that category id.
 */
public final class ShowMenuListLambda extends Lambda implements Function1 {
    public final MenuActivity activity;

    public ShowMenuListLambda(MenuActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object id) {
        this.activity.setSelectedCategoryId((Integer) id);
        this.activity.findViewById(R.id.rv_offers).setVisibility(View.GONE);
        // true: the chip is already selected, so the list is not asked to select one again.
        this.activity.updateMenuList(true);
        return Unit.INSTANCE;
    }
}
