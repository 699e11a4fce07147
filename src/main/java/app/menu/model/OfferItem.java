/*
 * Pairs an Offer with a mutable flag that records whether it is selected.
 */
package app.menu.model;

import com.syderel.sa.main.offers.model.Offer;

public  final class OfferItem {

    public Offer offer;

    public boolean selected;

    public OfferItem(Offer offer, boolean selected) {
        this.offer = offer;
        this.selected = selected;
    }
}
