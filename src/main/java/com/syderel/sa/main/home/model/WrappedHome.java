/*
 * Gson model for the "data" object of a HomeResponse, which bundles everything the home screen
 * shows in one payload: announcement images, point rewards, offers, menu categories, merchandise
 * products and two feature flags. The list fields stay null when their keys are absent. The
 * boolean flags default to false when their keys are absent. Equality and hashing cover all seven
 * fields, so two payloads match only when every list and both flags agree.
 */
package com.syderel.sa.main.home.model;

import com.syderel.sa.main.menu.model.Category;
import com.syderel.sa.main.offers.model.Offer;

import merchandise.model.MerchandiseProduct;
import app.rewards.model.Reward;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedHome {
    /**
     * Uses the same "announcements_images" key as WrappedAnnouncements, so both models read the
     * image list in the same shape.
     */
    @SerializedName("announcements_images")
    private List<Announcement> announcements;
    /**
     * The JSON key "offers_points_list" fills the rewards list, not the offers list below.
     */
    @SerializedName("offers_points_list")
    private List<Reward> rewards;
    @SerializedName("offers_list")
    private List<Offer> offers;
    @SerializedName("menu")
    private List<Category> categories;
    @SerializedName("merchandise_products")
    private List<MerchandiseProduct> merchandiseProducts;
    /**
     * A primitive, so a missing key reads as false rather than null.
     */
    @SerializedName("show_merchandise")
    private boolean enableMerchandise;
    @SerializedName("show_home_delivery")
    private boolean enableHomeDelivery;

    /**
     * Returns the deserialized list itself, so changes made by callers show up in this object's
     * equals and hashCode.
     */
    public final List<Announcement> getAnnouncements() {
        return this.announcements;
    }

    public final List<Category> getCategories() {
        return this.categories;
    }

    public final boolean getEnableHomeDelivery() {
        return this.enableHomeDelivery;
    }

    public final List<MerchandiseProduct> getMerchandiseProducts() {
        return this.merchandiseProducts;
    }

    public final List<Offer> getOffers() {
        return this.offers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WrappedHome)) {
            return false;
        }
        WrappedHome other = (WrappedHome) o;
        if (!Intrinsics.areEqual(this.announcements, other.announcements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewards, other.rewards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offers, other.offers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, other.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchandiseProducts, other.merchandiseProducts)) {
            return false;
        }
        if (this.enableMerchandise != other.enableMerchandise) {
            return false;
        }
        if (this.enableHomeDelivery != other.enableHomeDelivery) {
            return false;
        }
        return true;
    }

    public final List<Reward> getRewards() {
        return this.rewards;
    }

    @Override
    public int hashCode() {
        List<Announcement> list = this.announcements;
        // The variable i holds the merchandise list hash and stays 0 when that list is null.
        int i = 0;
        int result = (list == null ? 0 : list.hashCode()) * 31;
        List<Reward> list2 = this.rewards;
        int result2 = (result + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<Offer> list3 = this.offers;
        int result3 = (result2 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List<Category> list4 = this.categories;
        int result4 = (result3 + (list4 == null ? 0 : list4.hashCode())) * 31;
        List<MerchandiseProduct> list5 = this.merchandiseProducts;
        if (list5 != null) {
            i = list5.hashCode();
        }
        // The flags add 1 or 0 in the last two 31-steps; for example, with every list null,
        // enableMerchandise true and enableHomeDelivery false, the result is ((0 * 31) + 1) * 31 +
        // 0 = 31.
        return ((((result4 + i) * 31) + (this.enableMerchandise ? 1 : 0)) * 31) + (this.enableHomeDelivery ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WrappedHome(announcements=" + this.announcements + ", rewards=" + this.rewards + ", offers=" + this.offers + ", categories=" + this.categories + ", merchandiseProducts=" + this.merchandiseProducts + ", enableMerchandise=" + this.enableMerchandise + ", enableHomeDelivery=" + this.enableHomeDelivery + ')';
    }
}
