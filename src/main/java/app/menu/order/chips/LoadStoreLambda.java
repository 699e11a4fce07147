package app.menu.order.chips;

import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry of the menu error view: loads the store's menu again with the request already set.
 */
public final class LoadStoreLambda extends Lambda implements Function0 {
    public final MenuActivity activity;

    public LoadStoreLambda(MenuActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.getMenuViewModel().storesData.load();
        return Unit.INSTANCE;
    }
}
