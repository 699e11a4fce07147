package app.offers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import k.l_2;
import k.q.b.p;
import k.q.c.j_2;
import k.q.c.k_2;

/**
 * Opens the details screen for a tapped offer with a shared-element transition from its row.
 */
public final class OfferDetailsAction extends k_2 implements p<Offer, View, l_2> {

    public final OffersFragment fragment;

    public OfferDetailsAction(OffersFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    // k.q.b.p
    public l_2 m(Offer offer, View view) {
        Offer offer2 = offer;
        View view2 = view;
        j_2.f(offer2, "offer");
        j_2.f(view2, "itemView");

        Intent createIntent = OfferDetailsActivity.LAUNCHER.createIntent(this.fragment.t0(), offer2);
        OfferDetailsActivity.Launcher launcher = OfferDetailsActivity.LAUNCHER;
        i.n.b.p activity = this.fragment.s0();
        j_2.e(activity, "requireActivity()");
        // The order is title, description, image; each view must be one of the row's children.
        View[] views = new View[3];
        AppCompatTextView appCompatTextView = (AppCompatTextView) view2.findViewById(R.id.titleTextView);
        j_2.e(appCompatTextView, "itemView.titleTextView");
        views[0] = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view2.findViewById(R.id.rewardDescriptionTextView);
        j_2.e(appCompatTextView2, "itemView.rewardDescriptionTextView");
        views[1] = appCompatTextView2;
        ImageView imageView = (ImageView) view2.findViewById(R.id.offerImage);
        j_2.e(imageView, "itemView.offerImage");
        views[2] = imageView;
        Bundle makeSceneTransitionBundle = launcher.makeSceneTransitionBundle(activity, views);
        // Request code 45 is matched in OffersFragment.N, so returning with a result intent
        // refreshes offers and profile.
        this.fragment.E0(createIntent, 45, makeSceneTransitionBundle);
        return l_2.a;
    }
}
