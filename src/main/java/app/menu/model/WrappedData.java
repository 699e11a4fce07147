/*
 * Holds the data block of the menu response: the category list under the JSON key products, an
 * offers list and a merchandise list. OrderMenuResponse exposes categories and offers through its
 * getters. The merchandise items are read only by equals, hashCode and toString.
 */
package app.menu.model;

import com.syderel.sa.main.offers.model.Offer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedData {

    @SerializedName("merchandise_items")
    private List<Offer> merchandiseItems;
    @SerializedName("products")

    private List<MenuCategory> categoryItems;

    @SerializedName("offers_list")
    private List<Offer> offers;



    public List<MenuCategory> getCategoryItems() {
        return this.categoryItems;
    }


    public List<Offer> getOffers() {
        return this.offers;

    }


    @Override
    public int hashCode() {
        List<MenuCategory> list = this.categoryItems;
        // Hashes categories, then offers, then merchandise items, multiplying by 31 between steps
        // and using 0 for any null list.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<Offer> list2 = this.offers;
        int hashCode2 = (hashCode + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<Offer> list3 = this.merchandiseItems;
        return hashCode2 + (list3 != null ? list3.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WrappedData)) {
                return false;
            }
            WrappedData wrapped = (WrappedData) obj;
            // Compares with null-safe equality, so two instances with equal lists, or both missing
            // the same list, count as equal.
            if (!Intrinsics.areEqual(this.categoryItems, wrapped.categoryItems) || !Intrinsics.areEqual(this.offers, wrapped.offers) || !Intrinsics.areEqual(this.merchandiseItems, wrapped.merchandiseItems)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public String toString() {
        return "WrappedData(categoryItems=" + this.categoryItems + ", offers=" + this.offers + ", merchandiseItems=" + this.merchandiseItems + ')';
    }
}
