/*
 * Top-level Gson result of the menu request, holding a data block and an error object. Callers
 * reach categories and offers through the getters, which pass straight through to WrappedData.
 * When the data block is absent they return null, so a response with no data block yields null
 * lists rather than an exception.
 */
package app.menu.model;

import com.syderel.sa.main.offers.model.Offer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderMenuResponse {
    @SerializedName("data")
    private WrappedData data;

    @SerializedName("errors")
    private com.syderel.sa.login.model.Error errors;


    /**
     * Returns null both when data is missing and when data has no products list, so callers must
     * check for null before iterating.
     */
    public List<MenuCategory> getCategories() {
        WrappedData category = this.data;
        if (category != null) {
            return category.getCategoryItems();
        }
        return null;
    }

    public List<Offer> getOffers() {
        WrappedData category = this.data;
        if (category != null) {
            return category.getOffers();
        }
        return null;
    }


    @Override
    public String toString() {
        return "OrderMenuResponse(wrapped=" + this.data + ", errors=" + this.errors + ')';
    }

    @Override
    public int hashCode() {
        WrappedData wrappedData = this.data;
        int hashCode = (wrappedData != null ? wrappedData.hashCode() : 0) * 31;
        com.syderel.sa.login.model.Error error = this.errors;
        return hashCode + (error != null ? error.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OrderMenuResponse)) {
                return false;
            }
            OrderMenuResponse orderMenuResponse = (OrderMenuResponse) obj;
            if (!Intrinsics.areEqual(this.data, orderMenuResponse.data) || !Intrinsics.areEqual(this.errors, orderMenuResponse.errors)) {
                return false;
            }
        }
        return true;
    }
}
