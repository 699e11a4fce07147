package app.stores.filter;

/**
 * Retry action given to the error view. It asks the stores source to load again.
 */
public final class ReloadStoresAction extends k.q.c.k_2 implements k.q.b.a {
    public final StoresFragment fragment;

    public ReloadStoresAction(StoresFragment storesFragment) {
        super(0);
        this.fragment = storesFragment;
    }

    @Override
    public final Object e() {
        StoresFragment storesFragment = this.fragment;
        int mode = StoresFragment.defaultMode;
        storesFragment.getViewModel().repository.storesSource.refresh();
        return k.l_2.a;
    }
}
