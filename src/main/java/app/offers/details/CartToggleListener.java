/*
 * Click handler for the offer details cart button. It flips a shared boolean box, redraws the
 * button from it, and asks the view model's cart manager to toggle the activity's offer. Because
 * the Ref.BooleanRef is shared by reference, any other holder of it sees the new value at once.
 */
package app.offers.details;

import android.view.View;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import app.home.viewmodel.OffersViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CartToggleListener implements View.OnClickListener {
    public final Ref.BooleanRef inCart;
    public final OfferDetailsActivity activity;

    public CartToggleListener(final Ref.BooleanRef inCart, final OfferDetailsActivity activity) {
        this.inCart = inCart;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef inCart = this.inCart;
        OfferDetailsActivity activity=this.activity;
        OfferDetailsActivity.OfferDetailsLauncher launcher=OfferDetailsActivity.LAUNCHER;
        Intrinsics.checkNotNullParameter(inCart, "$inCart");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag and button change before the cart call, so if offer is still unset, the
        // exception below is thrown with the UI already flipped.
        inCart.element = !inCart.element;
        activity.updateCartButton(inCart.element);
        OffersViewModel viewModel = activity.getViewModel();
        Offer offer = activity.offer;
        if (offer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offer");
            throw null;
        }
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(offer, "offer");
        viewModel.cartManager.toggleOffer(offer);
    }
}
