package app.stores.filter;

/**
 * Returns the fragment itself as the owner whose view model store is used.
 */
public final class StoresFragmentOwner extends k.q.c.k_2 implements k.q.b.a {
    public final i.n.b.m_2 owner;

    public StoresFragmentOwner(i.n.b.m_2 fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object e() {
        return this.owner;
    }
}
