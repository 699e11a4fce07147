package app.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

/**
 * Opens offer details with a scene transition from the tapped row.
 */
public final class OfferDetailsAction extends k.q.c.k_2 implements k.q.b.p {
    public final HomeFragment fragment;

    @Override
    public Object m(Object offerArg, Object viewArg) {
        Offer offer = (Offer) offerArg;
        // view is the row passed by OfferClickListener, and titleTextView and offerImage are
        // looked up inside it.
        View view = (View) viewArg;
        OfferDetailsActivity.OfferDetailsLauncher launcher = OfferDetailsActivity.LAUNCHER;
        Context requireContext = fragment.t0();
        Intent intent = launcher.createIntent(requireContext, offer);
        i.n.b.p requireActivity = fragment.s0();

       // Shared elements for the scene transition
       View[] shared = new View[] {view.findViewById(R.id.titleTextView),view.findViewById(R.id.offerImage)};
        Bundle bundle = launcher.makeSceneTransitionBundle(requireActivity, shared);
        fragment.E0(intent, 0, bundle);
        return k.l_2.a;
    }

    public OfferDetailsAction(HomeFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
