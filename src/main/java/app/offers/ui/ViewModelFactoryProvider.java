package app.offers.ui;

import androidx.activity.ComponentActivity;

import i.n.b.m_2;

import k.q.c.j_2;
import k.q.c.k_2;

/**
 * Supplies what the hosting activity's p() returns, paired with ViewModelStoreProvider for
 * OffersFragment.
 */
public final class ViewModelFactoryProvider extends k_2 implements k.q.b.a {

    public final m_2 fragment;

    public ViewModelFactoryProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    // k.q.b.a
    public Object e() {
        ComponentActivity activity = this.fragment.s0();
        j_2.e(activity, "requireActivity()");
        return activity.p();
    }
}
