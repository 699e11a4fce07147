/*
 * Two-argument callback, of the kind OfferClickListener invokes, that opens OfferDetailsActivity
 * for an offer with a scene transition. It builds the intent through OfferDetailsActivity.LAUNCHER
 * and shares the row's title and image views. It then starts the activity for a result with
 * request code 0.
 */
package app.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

public final class OfferDetailsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final HomeFragment fragment;

    @Override
    public Object invoke(Object offerArg, Object viewArg) {
        Offer offer = (Offer) offerArg;
        View view = (View) viewArg;
        OfferDetailsActivity.OfferDetailsLauncher launcher = OfferDetailsActivity.LAUNCHER;
        // requireContext and requireActivity throw IllegalStateException when the fragment is
        // detached, so a tap must arrive while it is attached.
        Context requireContext = fragment.requireContext();
        Intent intent = launcher.createIntent(requireContext, offer);
        androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();

       // Shared elements for the scene transition
       View[] shared = new View[] {view.findViewById(R.id.titleTextView),view.findViewById(R.id.offerImage)};
        Bundle bundle = launcher.makeSceneTransitionBundle(requireActivity, shared);
        fragment.startActivityForResult(intent, 0, bundle);
        // Unit is returned because Function2 must yield a value.
        return kotlin.Unit.INSTANCE;
    }

    public OfferDetailsAction(HomeFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
