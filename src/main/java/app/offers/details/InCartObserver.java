package app.offers.details;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import app.base.Resource;
import app.cart.model.CartDraft;

import i.q.d0;

import java.util.ArrayList;

import k.q.c.j_2;
import k.q.c.q;

public final class InCartObserver<T> implements d0<T> {
    public final q inCart;
    public final OfferDetailsActivity activity;

    public InCartObserver(final q inCart, final OfferDetailsActivity activity) {
        this.inCart = inCart;
        this.activity = activity;
    }

    @Override
    public final void c(T data) {
        CartDraft cart = (CartDraft) ((Resource) data).data;
        q inCart = this.inCart;
        // contains stays false when there is no cart or its offer list is null.
        boolean contains = false;
        if (cart != null) {
            ArrayList<Offer> offers = cart.offers;
            if (offers != null) {
                Offer offer = this.activity.offer;
                // offer must be set before cart data arrives; otherwise this ends in an exception.
                if (offer == null) {
                    j_2.m("offer");
                    throw null;
                }
                // The match uses Offer.equals.
                contains = offers.contains(offer);
            }
        }
        inCart.f = contains;
        OfferDetailsActivity offerDetailsActivity = this.activity;
        boolean isInCart = this.inCart.f;
        OfferDetailsActivity.OfferDetailsLauncher launcher = OfferDetailsActivity.LAUNCHER;
        offerDetailsActivity.updateCartButton(isInCart);
    }
}
