/*
 * Middle layer of the car list response, holding the JSON "cars_list" array that
 * CarResponse.getCars returns. Gson fills the field after the no-argument constructor; equality
 * and hash delegate to the list, with a null list hashing to 0.
 */
package app.car.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for list of Cars
 */

public final class CarWrapped {

    @SerializedName("cars_list")
    private List<CarDetails> cars;

    public final List<CarDetails> getCars() {
        return this.cars;
    }

    public CarWrapped() {
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarWrapped)) {
            return false;
        } else {
            CarWrapped that = (CarWrapped)other;
            if (!Intrinsics.areEqual(this.cars, that.cars)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return this.cars != null ? this.cars.hashCode() : 0;
    }

    public String toString() {
        return "CarWrapped(cars=" + this.cars + ')';
    }
}
