/*
 * Gson model for one offer read from JSON, with each field filled from the key named in its
 * @SerializedName. Only description, id, image, price and title have getters; code, dates and
 * background colour are visible only through equals, hashCode and toString. All nine fields are
 * compared and hashed, and a null field counts as a value of its own. Offers reach callers either
 * singly inside WrappedOffer or as a list inside WrappedOffers.
 */
package com.syderel.sa.main.offers.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Offer {
    @SerializedName("offer_id")
    private Integer id;
    @SerializedName("offer_code")
    private String code;
    /**
     * Filled from "offer_price" or, failing that, from "price"; if both keys appear, Gson keeps
     * the one it reads last. It is null when neither key is present, so callers must handle a
     * missing price before unboxing.
     */
    @SerializedName(value = "offer_price", alternate = "price")
    private Float price;
    @SerializedName("offer_title")
    private String title;
    @SerializedName("offer_description")
    private String description;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("bgcolor_code")
    private String bgColor;
    @SerializedName("offer_image")
    private String offerImage;

    public final String getDescription() {
        return this.description;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getOfferImage() {
        return this.offerImage;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true at once; otherwise the object must be an Offer and every
        // field must match through Intrinsics.areEqual, which treats two nulls as equal and a null
        // as unequal to any value.
        if (this != o) {
            if (o instanceof Offer) {
                Offer offer = (Offer) o;
                if (Intrinsics.areEqual(this.id, offer.id) && Intrinsics.areEqual(this.code, offer.code) && Intrinsics.areEqual(this.price, offer.price) && Intrinsics.areEqual(this.title, offer.title) && Intrinsics.areEqual(this.description, offer.description) && Intrinsics.areEqual(this.startDate, offer.startDate) && Intrinsics.areEqual(this.endDate, offer.endDate) && Intrinsics.areEqual(this.bgColor, offer.bgColor) && Intrinsics.areEqual(this.offerImage, offer.offerImage)) {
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
        Integer id = this.id;
        // The fields are folded in declaration order: add a field's hash (0 for null), then
        // multiply by 31. For example, id 5 with every other field null gives 5·31⁸, which exceeds
        // the int range and wraps silently.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        String code = this.code;
        hash = (hash + (code != null ? code.hashCode() : 0)) * 31;
        Float price = this.price;
        hash = (hash + (price != null ? price.hashCode() : 0)) * 31;
        String title = this.title;
        hash = (hash + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        hash = (hash + (description != null ? description.hashCode() : 0)) * 31;
        String startDate = this.startDate;
        hash = (hash + (startDate != null ? startDate.hashCode() : 0)) * 31;
        String endDate = this.endDate;
        hash = (hash + (endDate != null ? endDate.hashCode() : 0)) * 31;
        String bgColor = this.bgColor;
        hash = (hash + (bgColor != null ? bgColor.hashCode() : 0)) * 31;
        String offerImage = this.offerImage;
        return hash + (offerImage != null ? offerImage.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all nine fields, including those without getters, and prints null fields as
        // "null".
        StringBuilder builder = new StringBuilder("Offer(id=");
        builder.append(this.id);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", endDate=");
        builder.append(this.endDate);
        builder.append(", bgColor=");
        builder.append(this.bgColor);
        builder.append(", offerImage=");
        builder.append(this.offerImage);
        builder.append(")");
        return builder.toString();
    }
}
