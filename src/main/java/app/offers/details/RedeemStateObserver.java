/*
 * Drives the offer details screen from the redeem request's Resource stream. The status ordinal
 * picks a branch that sets isRedeeming, swaps which of the two containers is shown, and then
 * either shows an error with a retry or moves on. On success it hands the redemption result,
 * serialized to JSON, to RedemptionResultActivity and finishes the details screen. Other ordinals
 * are ignored.
 */
package app.offers.details;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.OfferRedeemResponse;
import com.syderel.sa.main.offers.model.OfferRedeemResult;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;
import com.syderel.sa.main.offers.offerRedemptionResult.RedemptionResultActivity;
import com.google.gson.Gson;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemStateObserver implements Observer {
    public final OfferDetailsActivity activity;

    public RedeemStateObserver(final OfferDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        OfferDetailsActivity activity = this.activity;
        Resource resource = (Resource) data;
        OfferDetailsActivity.OfferDetailsLauncher launcher = OfferDetailsActivity.LAUNCHER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int ordinal = resource.status.ordinal();
        // 0: loading, 1: error, 2: success
        switch (ordinal) {
            // On error it hides the redeem container, shows the rewards container again, and puts
            // the error message there with a retry that re-submits the stored store code.
            case 1:
                activity.isRedeeming = false;
                String errorMessage = resource.errorMessage;
                ((LinearLayout) activity.findCachedViewById(R.id.redeemOfferContainer)).setVisibility(8);
                ((LinearLayout) activity.findCachedViewById(R.id.rewardsContainer)).setVisibility(0);
                LinearLayout rewardsContainer = (LinearLayout) activity.findCachedViewById(R.id.rewardsContainer);
                Intrinsics.checkNotNullExpressionValue(rewardsContainer, "rewardsContainer");
                CommonUtils.showErrorView(rewardsContainer, errorMessage, new RefreshRewardsAction(activity));
                return;
            // While loading, it removes any error left from a prior attempt before showing the
            // redeem container, so the rewards area holds no stale error while the request runs.
            case 0:
                activity.isRedeeming = true;
                LinearLayout rewardsLayout = (LinearLayout) activity.findCachedViewById(R.id.rewardsContainer);
                Intrinsics.checkNotNullExpressionValue(rewardsLayout, "rewardsContainer");
                CommonUtils.removeErrorFragment(rewardsLayout);
                ((LinearLayout) activity.findCachedViewById(R.id.redeemOfferContainer)).setVisibility(0);
                ((LinearLayout) activity.findCachedViewById(R.id.rewardsContainer)).setVisibility(8);
                return;
            case 2:
                activity.isRedeeming = false;
                OfferRedeemResult redeemResult = null;
                OfferRedeemResponse response = (OfferRedeemResponse) resource.data;
                // A success without a body leaves redeemResult null, and the result screen is then
                // started without the OFFER_REDEMPTION_RESULT extra.
                if (response != null) {
                    redeemResult = response.getResponse();
                }
                // hasResult makes the hand-off happen once. If the observer receives a success
                // value again, the result screen is not launched a second time.
                if (activity.hasResult) {
                    return;
                }
                activity.hasResult = true;
                Context context = activity;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, (Class<?>) RedemptionResultActivity.class);

                if (redeemResult != null) {
                    String json = new Gson().toJson(redeemResult).toString();
                    intent.putExtra("OFFER_REDEMPTION_RESULT", json);
                }
                activity.startActivity(intent);
                // Reports result code 0 with an empty Intent to whoever started this screen, then
                // closes it.
                activity.setResult(0, new Intent());
                activity.finish();
                return;
            default:
                return;
        }
    }
}
