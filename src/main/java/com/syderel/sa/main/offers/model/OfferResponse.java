/*
 * Envelope for a single-offer reply: "data" maps to a WrappedOffer, whose "offer_details" holds
 * the Offer, and "errors" maps to an Error. getOffer unwraps both levels for callers. The errors
 * field has no getter and shows only in equals, hashCode and toString.
 */
package com.syderel.sa.main.offers.model;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfferResponse {
    @SerializedName("errors")
    private Error errors;
    @SerializedName("data")
    private WrappedOffer wrapped;

    /**
     * Returns null both when "data" is missing and when "offer_details" is missing, so a caller
     * cannot tell which level was absent.
     */
    public final Offer getOffer() {
        WrappedOffer wrappedOffer = this.wrapped;
        if (wrappedOffer != null) {
            return wrappedOffer.getOffer();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OfferResponse) {
                OfferResponse offerResponse = (OfferResponse) o;
                if (Intrinsics.areEqual(this.wrapped, offerResponse.wrapped) && Intrinsics.areEqual(this.errors, offerResponse.errors)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        WrappedOffer wrappedOffer = this.wrapped;
        // Combines the wrapper hash (0 for null) times 31 with the errors hash (0 for null); for
        // example, a wrapper hash of 4 and null errors give 124.
        int hashCode = wrappedOffer != null ? wrappedOffer.hashCode() : 0;
        Error error = this.errors;
        return (hashCode * 31) + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OfferResponse(wrapped=");
        builder.append(this.wrapped);
        builder.append(", errors=");
        builder.append(this.errors);
        builder.append(")");
        return builder.toString();
    }
}
