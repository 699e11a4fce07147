/*
 * Gson model for the car list response: "data" maps to a CarWrapped holding the cars and "errors"
 * to an ErrorResponse. getCars reaches through the wrapper and yields null when "data" was
 * missing, which CarsStateObserver treats the same as an empty list by showing the no-result view.
 * Equality and hash cover both fields.
 */
package app.car.model;

import com.google.gson.annotations.SerializedName;
import app.base.ErrorResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data Class for list of Cars
 */

public final class CarResponse {

    @SerializedName("data")
    private CarWrapped wrapped;

    @SerializedName("errors")
    private ErrorResponse errors;

    public final List<CarDetails> getCars() {
        return this.wrapped != null ? wrapped.getCars() : null;
    }

    public CarResponse() {

    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarResponse)) {
            return false;
        } else {
            CarResponse that = (CarResponse)other;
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
        return result * 31 + (this.errors == null ? 0 : this.errors.hashCode());
    }

    public String toString() {
        return "CarResponse(wrapped=" + this.wrapped + ", errors=" + this.errors + ')';
    }
}
