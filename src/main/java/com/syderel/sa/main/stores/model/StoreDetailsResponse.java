/*
 * Top-level envelope of a store-details reply, with a StoreDetails under "data" and an error
 * object from the login model under "errors". getStore unwraps both levels and returns null when
 * "data" is absent, so callers must check for null. Both fields take part in equals and hashCode.
 */
package com.syderel.sa.main.stores.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class StoreDetailsResponse {
    @SerializedName("errors")
    private com.syderel.sa.login.model.Error errors;
    @SerializedName("data")
    private StoreDetails wrapped;

    public final Store getStore() {
        StoreDetails wrapped = this.wrapped;
        return wrapped != null ? wrapped.getStore() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreDetailsResponse)) {
            return false;
        }
        StoreDetailsResponse response = (StoreDetailsResponse) o;
        return Objects.equals(wrapped, response.wrapped) && Objects.equals(errors, response.errors);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(wrapped) * 31 + Objects.hashCode(errors);
    }

    @Override
    public String toString() {
        return "StoreDetailsResponse(wrapped=" + wrapped + ", errors=" + errors + ')';
    }
}
