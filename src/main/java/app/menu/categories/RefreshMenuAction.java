package app.menu.categories;

import k.l_2;
import k.q.c.k_2;

/**
 * Asks for a fresh menu through the same loader call that m0 makes.
 */
public final class RefreshMenuAction extends k_2 implements k.q.b.a {
    public final StoresMenuFragment fragment;

    public RefreshMenuAction(StoresMenuFragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object e() {
        StoresMenuFragment fragment = this.fragment;
        int unsetState = StoresMenuFragment.unsetState;
        fragment.getViewModel().menuRepository.loader.load();
        return l_2.a;
    }
}
