/*
 * Gson model for the brands-and-colors response: the JSON "data" object maps to a WrappedCarData
 * and "errors" to an ErrorResponse. The getters reach through the wrapper so callers get the brand
 * or color list directly, or null when "data" was absent. Equality and hash cover both fields.
 */
package app.car.model;

import com.google.gson.annotations.SerializedName;
import app.base.ErrorResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for the brands and colors response
 */

public final class CarDataList {

    @SerializedName("data")
    private WrappedCarData wrapped;

    @SerializedName("errors")
    private ErrorResponse errors;

    public CarDataList() {

    }

    public final List<ColorBrand> getBrands() {
        // Yields null, not an empty list, when the wrapper is missing, so callers must check for
        // both null and empty.
        return this.wrapped != null ? wrapped.getBrands() : null;
    }

    public final List<ColorBrand> getColors() {
        return this.wrapped != null ? wrapped.getColors() : null;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarDataList)) {
            return false;
        } else {
            CarDataList that = (CarDataList)other;
            if (!Intrinsics.areEqual(this.wrapped, that.wrapped)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errors, that.errors)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = this.wrapped == null ? 0 : this.wrapped.hashCode();
        // Combines both fields with multiplier 31, counting a null field as 0, so objects equal
        // under equals get equal hashes.
        return result * 31 + (this.errors == null ? 0 : this.errors.hashCode());
    }

    public String toString() {
        return "CarDataList(wrapped=" + this.wrapped + ", errors=" + this.errors + ')';
    }
}
