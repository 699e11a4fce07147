package app.offers.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Retry callback for the error view; it asks the view model to load offers again and returns
 * Unit.INSTANCE.
 */
public final class RetryOffersAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    public final OffersFragment fragment;

    public RetryOffersAction(OffersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // Function0
    public Unit invoke() {
        OffersFragment fragment = this.fragment;
        fragment.getViewModel().refreshOffers();
        return Unit.INSTANCE;
    }
}
