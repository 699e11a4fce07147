/*
 * Gson-mapped holder for one reward offer, filled from the JSON keys named in the annotations,
 * plus a local redeeming flag that no JSON key sets. Equality, hashing and the text form cover all
 * six backend fields and the flag. So two rewards with the same backend data but different
 * redeeming values are unequal and usually hash differently. pointsValue has no getter and is read
 * only by equals, hashCode and toString.
 */
package app.rewards.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a single reward in the backend response.
 */
public final class Reward {

    /**
     * All backend fields are boxed or reference types, so a key missing from the JSON leaves the
     * field null, and callers of the getters must handle null.
     */
    @SerializedName ("offer_id")    private Integer offerId;
    @SerializedName ("offer_title") private String  offerTitle;
    @SerializedName ("offer_description")    private String  offerDescription;
    @SerializedName ("offer_image") private String offerImage;
    @SerializedName ("points_count") private Integer pointsCount;
    @SerializedName ("points_value") private Integer pointsValue;

    // not from backend
    public boolean redeeming;

    public final String getOfferDescription() {
        return offerDescription;
    }

    public final Integer getOfferId() {
        return offerId;
    }

    public final String getOfferImage() {
        return offerImage;
    }

    public final Integer getPointsCount() {
        return pointsCount;
    }

    public final String getOfferTitle() {
        return offerTitle;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false;
     * Intrinsics.areEqual counts two nulls as equal and otherwise calls equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reward)) {
            return false;
        }
        Reward reward = (Reward) obj;
        if (!Intrinsics.areEqual(this.offerId, reward.offerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerTitle, reward.offerTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerDescription, reward.offerDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerImage, reward.offerImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsCount, reward.pointsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsValue, reward.pointsValue)) {
            return false;
        }
        return this.redeeming == reward.redeeming;
    }

    /**
     * Each step adds the field's hash to the running total and multiplies by 31, with null
     * counting as 0; the flag is added last, unmultiplied. Example: all fields null and redeeming
     * true gives 1.
     */
    @Override
    public int hashCode() {
        Integer num = this.offerId;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.offerTitle;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.offerDescription;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.offerImage;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num2 = this.pointsCount;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.pointsValue;
        int hashCode6 = (hashCode5 + (num3 != null ? num3.hashCode() : 0)) * 31;
        boolean z = this.redeeming;
        return hashCode6 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        // The labels differ from the JSON keys (id, title, description, image, points, value), so
        // log output cannot be matched to payload keys by name.
        StringBuilder n2 = helpers.Outlines.newBuilder("Reward(id=");
        n2.append(this.offerId);
        n2.append(", title=");
        n2.append(this.offerTitle);
        n2.append(", description=");
        n2.append(this.offerDescription);
        n2.append(", image=");
        n2.append(this.offerImage);
        n2.append(", points=");
        n2.append(this.pointsCount);
        n2.append(", value=");
        n2.append(this.pointsValue);
        n2.append(", redeeming=");
        n2.append(this.redeeming);
        n2.append(')');
        return n2.toString();
    }
}
