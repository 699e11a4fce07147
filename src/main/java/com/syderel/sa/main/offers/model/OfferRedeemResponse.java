/*
 * Gson envelope for a redemption reply: the "data" object becomes an OfferRedeemResult and the
 * "errors" object an Error. Either field stays null when its key is absent. Only the result has a
 * getter, so the errors field is observable only through equals, hashCode and toString.
 */
package com.syderel.sa.main.offers.model;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfferRedeemResponse {
    @SerializedName("errors")
    private Error errors;
    @SerializedName("data")
    private OfferRedeemResult response;

    public final OfferRedeemResult getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OfferRedeemResponse) {
                OfferRedeemResponse offerRedeemResponse = (OfferRedeemResponse) o;
                if (Intrinsics.areEqual(this.response, offerRedeemResponse.response) && Intrinsics.areEqual(this.errors, offerRedeemResponse.errors)) {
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
        OfferRedeemResult offerRedeemResult = this.response;
        // Hashes response first and errors second, with null counting as 0; for example, a
        // response hash of 2 and null errors give 2·31 + 0 = 62.
        int hashCode = offerRedeemResult != null ? offerRedeemResult.hashCode() : 0;
        Error error = this.errors;
        return (hashCode * 31) + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OfferRedeemResponse(response=");
        builder.append(this.response);
        builder.append(", errors=");
        builder.append(this.errors);
        builder.append(")");
        return builder.toString();
    }
}
