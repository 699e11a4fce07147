/*
 * Middle layer of a single-offer reply that holds the Offer found under "offer_details".
 * OfferResponse reads it through getOffer. equals, hashCode and toString all delegate to the held
 * Offer, with null handled explicitly.
 */
package com.syderel.sa.main.offers.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedOffer {
    @SerializedName("offer_details")
    private Offer offer;

    public final Offer getOffer() {
        return this.offer;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof WrappedOffer) && Intrinsics.areEqual(this.offer, ((WrappedOffer) o).offer);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Offer offer = this.offer;
        // Returns the offer's own hash unchanged, or 0 when "offer_details" was absent, so a
        // wrapper and its offer hash alike.
        if (offer != null) {
            return offer.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WrappedOffer(offer=");
        builder.append(this.offer);
        builder.append(")");
        return builder.toString();
    }
}
