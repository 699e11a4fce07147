/*
 * Request body carrying a single offer id, which Gson writes under "offer_id". The id is fixed at
 * construction and may be null, in which case Gson's default settings leave the key out. Equality
 * and hashing depend only on the id.
 */
package com.syderel.sa.main.offers.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfferRequest {
    @SerializedName("offer_id")
    private final Integer id;

    public OfferRequest(Integer id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof OfferRequest) && Intrinsics.areEqual(this.id, ((OfferRequest) o).id);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        if (id != null) {
            // An Integer hashes to its own value, so OfferRequest(7) hashes to 7. A null id hashes
            // to 0, the same as OfferRequest(0), although the two are not equal.
            return id.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OfferRequest(id=");
        builder.append(this.id);
        builder.append(")");
        return builder.toString();
    }
}
