package app.offers.ui;

import k.l_2;
import k.q.c.k_2;

/**
 * Retry callback for the error view; it asks the view model to load offers again and returns
 * l_2.a.
 */
public final class RetryOffersAction extends k_2 implements k.q.b.a<l_2> {

    public final OffersFragment fragment;

    public RetryOffersAction(OffersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // k.q.b.a
    public l_2 e() {
        OffersFragment fragment = this.fragment;
        int defaultIndex = OffersFragment.DEFAULT_INDEX;
        fragment.getViewModel().refreshOffers();
        return l_2.a;
    }
}
