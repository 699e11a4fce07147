/*
 * Gson wrapper for the "store_details" object of a store-details reply. It holds one Store and
 * delegates equals, hashCode and toString to it, so two wrappers are equal exactly when their
 * stores are equal.
 */
package com.syderel.sa.main.stores.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class StoreDetails {
    @SerializedName("store_details")
    private Store store;

    public final Store getStore() {
        return store;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreDetails)) {
            return false;
        }
        StoreDetails details = (StoreDetails) o;
        return Objects.equals(store, details.store);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(store);
    }

    @Override
    public String toString() {
        return "StoreDetails(store=" + store + ')';
    }
}
