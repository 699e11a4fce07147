package app.offers.ui;

import androidx.activity.ComponentActivity;

import i.n.b.m_2;
import i.q.u0;

import k.q.c.j_2;
import k.q.c.k_2;

/**
 * Supplies the hosting activity's view model store, so OffersFragment shares its view model with
 * that activity.
 */
public final class ViewModelStoreProvider extends k_2 implements k.q.b.a<u0> {

    public final m_2 fragment;

    public ViewModelStoreProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    // k.q.b.a
    public u0 e() {
        ComponentActivity activity = this.fragment.s0();
        j_2.e(activity, "requireActivity()");
        u0 store = activity.j();
        j_2.e(store, "requireActivity().viewModelStore");
        return store;
    }
}
