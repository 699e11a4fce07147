/*
 * Gson wrapper for the "stores" array of a store-list reply. getStores returns the held list
 * itself, which is null if the key was missing. equals and hashCode delegate to the list, so list
 * order and every store's fields affect equality.
 */
package com.syderel.sa.main.stores.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class Stores {
    @SerializedName("stores")
    private List<Store> stores;

    public final List<Store> getStores() {
        return stores;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Stores)) {
            return false;
        }
        Stores other = (Stores) o;
        return Objects.equals(stores, other.stores);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(stores);
    }

    @Override
    public String toString() {
        return "Stores(stores=" + stores + ')';
    }
}
