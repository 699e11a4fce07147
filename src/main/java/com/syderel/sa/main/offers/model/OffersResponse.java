/*
 * Envelope for an offer list reply: "data" maps to a WrappedOffers, whose "offers_list" holds the
 * Offer list, and "errors" maps to an Error. getOffers unwraps the two levels. Equality, hashing
 * and printing cover the wrapper and the errors, so they reach down to each offer's fields.
 */
package com.syderel.sa.main.offers.model;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OffersResponse {
    @SerializedName("errors")
    private Error errors;
    @SerializedName("data")
    private WrappedOffers wrapped;

    /**
     * Null when "data" or "offers_list" is missing, whereas an empty JSON array yields an empty
     * list, so null and empty mean different things. The list is returned without copying, so a
     * caller that changes it also changes this response.
     */
    public final List<Offer> getOffers() {
        WrappedOffers wrappedOffers = this.wrapped;
        if (wrappedOffers != null) {
            return wrappedOffers.getOffers();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OffersResponse) {
                OffersResponse offersResponse = (OffersResponse) o;
                if (Intrinsics.areEqual(this.wrapped, offersResponse.wrapped) && Intrinsics.areEqual(this.errors, offersResponse.errors)) {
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
        WrappedOffers wrappedOffers = this.wrapped;
        // The wrapper hash (0 for null) is multiplied by 31 and the errors hash (0 for null) is
        // added, the same scheme OfferResponse uses.
        int hashCode = wrappedOffers != null ? wrappedOffers.hashCode() : 0;
        Error error = this.errors;
        return (hashCode * 31) + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OffersResponse(wrapped=");
        builder.append(this.wrapped);
        builder.append(", errors=");
        builder.append(this.errors);
        builder.append(")");
        return builder.toString();
    }
}
