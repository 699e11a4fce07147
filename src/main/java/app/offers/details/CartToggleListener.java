package app.offers.details;

import android.view.View;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import app.home.viewmodel.OffersViewModel;

import java.util.Objects;

import k.q.c.j_2;
import k.q.c.q;

public final class CartToggleListener implements View.OnClickListener {
    public final q inCart;
    public final OfferDetailsActivity activity;

    public CartToggleListener(final q inCart, final OfferDetailsActivity activity) {
        this.inCart = inCart;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        q inCart = this.inCart;
        OfferDetailsActivity activity=this.activity;
        OfferDetailsActivity.OfferDetailsLauncher launcher=OfferDetailsActivity.LAUNCHER;
        j_2.f(inCart, "$inCart");
        j_2.f(activity, "this$0");
        // The flag and the button change at once, before the repository call, so the button
        // follows the click rather than the stored cart.
        inCart.f = !inCart.f;
        activity.updateCartButton(inCart.f);
        OffersViewModel viewModel = activity.getViewModel();
        Offer offer = activity.offer;
        // offer must be set before any click; otherwise this ends in an exception.
        if (offer == null) {
            j_2.m("offer");
            throw null;
        }
        Objects.requireNonNull(viewModel);
        j_2.f(offer, "offer");
        viewModel.locationRepository.toggleOffer(offer);
    }
}
