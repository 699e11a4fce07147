/*
 * Callback that OffersStateObserver gives to each OffersAdapter. On a row tap it builds the
 * details intent for the offer and starts OfferDetailsActivity for a result, animating the row's
 * title, description and image as shared elements. The fragment must be attached, since
 * requireContext and requireActivity throw otherwise.
 */
package app.offers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferDetailsAction extends Lambda<Unit> implements Function2<Offer, View, Unit> {

    public final OffersFragment fragment;

    public OfferDetailsAction(OffersFragment fragment) {
        // Arity 2 matches the offer and row-view parameters of Function2.
        super(2);
        this.fragment = fragment;
    }

    @Override
    // Function2
    public Unit invoke(Offer offer, View view) {
        Intrinsics.checkNotNullParameter(offer, "offer");
        Intrinsics.checkNotNullParameter(view, "itemView");

        Intent createIntent = OfferDetailsActivity.LAUNCHER.createIntent(this.fragment.requireContext(), offer);
        OfferDetailsActivity.OfferDetailsLauncher launcher = OfferDetailsActivity.LAUNCHER;
        androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The three views are found in the tapped row by the same ids that OffersAdapter binds, so
        // the details screen animates out of what the user saw. makeSceneTransitionBundle receives
        // them in this array order.
        View[] views = new View[3];
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "itemView.titleTextView");
        views[0] = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.rewardDescriptionTextView);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "itemView.rewardDescriptionTextView");
        views[1] = appCompatTextView2;
        ImageView imageView = (ImageView) view.findViewById(R.id.offerImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.offerImage");
        views[2] = imageView;
        Bundle makeSceneTransitionBundle = launcher.makeSceneTransitionBundle(activity, views);
        // Request code 45 is matched in OffersFragment.onActivityResult, so returning with a result intent
        // refreshes offers and profile.
        this.fragment.startActivityForResult(createIntent, 45, makeSceneTransitionBundle);
        // Unit.INSTANCE satisfies the Function2 return type; OfferClickListener discards it.
        return Unit.INSTANCE;
    }
}
