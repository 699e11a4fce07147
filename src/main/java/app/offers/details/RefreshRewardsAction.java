/*
 * Retry callback for the redeem error view. Invoking it replays onStoreCodeScanned with the store
 * code the activity holds at that moment, not the one it held when the action was built.
 */
package app.offers.details;

import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RefreshRewardsAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final OfferDetailsActivity activity;

    public RefreshRewardsAction(final OfferDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.onStoreCodeScanned(this.activity.storeCode);
        return Unit.INSTANCE;
    }
}
