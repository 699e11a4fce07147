/*
 * One option in the brand or color picker, used for both lists in WrappedCarData. Gson fills the
 * id, name and image URL; the image is read from "color_image", or from "brand_image" as an
 * alternate key, so one class parses both lists. The selection listeners store the chosen item on
 * the activity and show its image, and SaveClickListener later puts its id into the saved
 * CarDetails.
 */
package app.car.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for a car brand or color
 */

public final class ColorBrand {

    @SerializedName("id")
    private int id; // brandId or colorId

    @SerializedName("name")
    private String name; // brand or color name

    @SerializedName(alternate = "brand_image", value = "color_image")
    private String imageUrl; // brand or color image

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorBrand)) {
            return false;
        } else {
            ColorBrand that = (ColorBrand)other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // For example id 2 with a null name and null image gives (2 * 31 + 0) * 31 + 0 = 1922.
        int result = this.id;
        String value = this.name;
        int combined = (result * 31 + (value == null ? 0 : value.hashCode())) * 31;
        value = this.imageUrl;
        return combined + (value == null ? 0 : value.hashCode());
    }

    public String toString() {
        return "ColorBrand(id=" + this.id + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ')';
    }

    public ColorBrand() {
    }
}
