package app.stores.filter;

import i.q.u0;
import i.q.v0;

/**
 * Supplies the view model store of whatever ownerProducer returns, here the fragment.
 */
public final class ViewModelStoreProvider extends k.q.c.k_2 implements k.q.b.a {
    public final k.q.b.a ownerProducer;

    public ViewModelStoreProvider(k.q.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object e() {
        u0 store = ((v0) this.ownerProducer.e()).j();
        k.q.c.j_2.e(store, "ownerProducer().viewModelStore");
        return store;
    }
}
