/*
 * Top-level envelope of a store-list reply, pairing a Stores under "data" with an errors object
 * under "errors". getStores returns null both when "data" is absent and when the list inside it is
 * missing, so a null result does not tell the two cases apart. Both fields take part in equals and
 * hashCode.
 */
package com.syderel.sa.main.stores.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class StoresResponse {
    @SerializedName("errors")
    private com.syderel.sa.login.model.Error errors;
    @SerializedName("data")
    private Stores wrapped;

    public final List<Store> getStores() {
        Stores wrapped = this.wrapped;
        return wrapped != null ? wrapped.getStores() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoresResponse)) {
            return false;
        }
        StoresResponse response = (StoresResponse) o;
        return Objects.equals(wrapped, response.wrapped) && Objects.equals(errors, response.errors);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(wrapped) * 31 + Objects.hashCode(errors);
    }

    @Override
    public String toString() {
        return "StoresResponse(wrapped=" + wrapped + ", errors=" + errors + ')';
    }
}
