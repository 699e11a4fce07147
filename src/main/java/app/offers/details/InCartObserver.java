/*
 * Keeps the cart button in step with the cart. On each change it reads the CartDraft out of the
 * delivered Resource, decides whether the activity's offer is among its offers, stores that in the
 * shared flag and redraws the button.
 */
package app.offers.details;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import app.base.Resource;
import app.cart.model.CartDraft;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class InCartObserver<T> implements Observer<T> {
    public final Ref.BooleanRef inCart;
    public final OfferDetailsActivity activity;

    public InCartObserver(final Ref.BooleanRef inCart, final OfferDetailsActivity activity) {
        this.inCart = inCart;
        this.activity = activity;
    }

    @Override
    public final void onChanged(T data) {
        // T must be a Resource whose data is a CartDraft or null; any other value fails the cast.
        CartDraft cart = (CartDraft) ((Resource) data).data;
        Ref.BooleanRef inCart = this.inCart;
        boolean contains = false;
        if (cart != null) {
            ArrayList<Offer> offers = cart.offers;
            if (offers != null) {
                Offer offer = this.activity.offer;
                if (offer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("offer");
                    throw null;
                }
                // Membership uses Offer.equals, so with offers [A, B] and activity offer B the
                // result is true; a null cart or null offer list leaves contains false and the
                // button shows not-in-cart.
                contains = offers.contains(offer);
            }
        }
        inCart.element = contains;
        OfferDetailsActivity offerDetailsActivity = this.activity;
        boolean isInCart = this.inCart.element;
        OfferDetailsActivity.OfferDetailsLauncher launcher = OfferDetailsActivity.LAUNCHER;
        offerDetailsActivity.updateCartButton(isInCart);
    }
}
