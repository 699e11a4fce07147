package app.offers.details;

import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import k.l_2;
import k.q.c.k_2;

public final class RefreshRewardsAction extends k_2 implements k.q.b.a {
    public final OfferDetailsActivity activity;

    public RefreshRewardsAction(final OfferDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object e() {
        // A retry re-sends the last stored storeCode through the normal scan path.
        this.activity.onStoreCodeScanned(this.activity.storeCode);
        return l_2.a;
    }
}
