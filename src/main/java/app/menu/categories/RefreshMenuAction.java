package app.menu.categories;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Asks for a fresh menu through the same loader call that onViewCreated makes.
 */
public final class RefreshMenuAction extends Lambda implements Function0 {
    public final StoresMenuFragment fragment;

    public RefreshMenuAction(StoresMenuFragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        StoresMenuFragment fragment = this.fragment;
        int unsetState = StoresMenuFragment.unsetState;
        fragment.getViewModel().menuRepository.menuData.load();
        return Unit.INSTANCE;
    }
}
