/*
 * Middle layer of a list reply that holds the offers found under "offers_list". OffersResponse
 * reads it through getOffers. Equality and hashing delegate to the List, so element order matters:
 * the same offers in a different order compare unequal.
 */
package com.syderel.sa.main.offers.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedOffers {
    @SerializedName("offers_list")
    private List<Offer> offers;

    public final List<Offer> getOffers() {
        return this.offers;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof WrappedOffers) && Intrinsics.areEqual(this.offers, ((WrappedOffers) o).offers);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Offer> list = this.offers;
        if (list != null) {
            // List.hashCode combines the element hashes in order with the same multiply-by-31
            // scheme, so it changes with any field of any Offer. A null list gives 0.
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WrappedOffers(offers=");
        builder.append(this.offers);
        builder.append(")");
        return builder.toString();
    }
}
