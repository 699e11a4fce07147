/*
 * Retry action for the menu's error view: it hides the empty-state container and asks the view
 * model's menu live data to load again, so the state handler receives a fresh round of states.
 */
package merchandise.menu.ui;

import android.widget.LinearLayout;

import com.syderel.sa.R;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MerchandiseMenuEmptyStateAction extends Lambda implements Function0 {
    public final MerchandiseMenuActivity activity;

    public MerchandiseMenuEmptyStateAction(MerchandiseMenuActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ((LinearLayout)activity.findCachedView(R.id.noMenuProductsContainer)).setVisibility(8);
        activity.getViewModel().repository.menuResult.load();
        return Unit.INSTANCE;
    }
}
