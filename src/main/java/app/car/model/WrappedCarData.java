/*
 * Holds the "data" object of the brands-and-colors response: the car_brands_list and
 * car_colors_list arrays, each parsed into ColorBrand items. CarDataList exposes these lists, and
 * BrandClickListener and ColorClickListener open a picker dialog only when the matching list is
 * non-null and non-empty. Equality and hash combine both lists, with null counting as 0.
 */
package app.car.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data Class for the lists of Brands and Colors
 */

public final class WrappedCarData {

    @SerializedName("car_brands_list")
    private List<ColorBrand> brands;

    @SerializedName("car_colors_list")
    private List<ColorBrand> colors;

    public final List<ColorBrand> getBrands() {
        return this.brands;
    }

    public final List<ColorBrand> getColors() {
        return this.colors;
    }

    public WrappedCarData() {
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WrappedCarData)) {
            return false;
        } else {
            WrappedCarData that = (WrappedCarData)other;
            if (!Intrinsics.areEqual(this.brands, that.brands)) {
                return false;
            } else if (!Intrinsics.areEqual(this.colors, that.colors)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = this.brands == null ? 0 : this.brands.hashCode();
        return result * 31 + (this.colors == null ? 0 : this.colors.hashCode());
    }

    public String toString() {
        return "WrappedCarData(brands=" + this.brands + ", colors=" + this.colors + ')';
    }
}
