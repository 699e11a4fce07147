/*
 * Gson model for a cities reply, where "data" wraps the list and "errors" holds an error object.
 * getCities() reaches through the wrapper, and equals, hashCode and toString all cover both
 * fields.
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class CitiesResponse {
    @SerializedName("data")
    private WrappedCities wrapped;
    /**
     * The type is fully qualified because a bare Error would resolve to java.lang.Error.
     */
    @SerializedName("errors")
    private com.syderel.sa.login.model.Error errors;

    public final List<City> getCities() {
        WrappedCities wrapped = this.wrapped;
        // Null when the reply had no "data" object.
        return wrapped != null ? wrapped.getCities() : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CitiesResponse)) {
            return false;
        } else {
            CitiesResponse response = (CitiesResponse) other;
            if (!Objects.equals(this.wrapped, response.wrapped)) {
                return false;
            } else {
                return Objects.equals(this.errors, response.errors);
            }
        }
    }

    @Override
    public int hashCode() {
        WrappedCities wrapped = this.wrapped;
        // The result is 31 times the wrapper hash plus the error hash, with 0 for null, so two
        // all-null responses both hash to 0.
        int result = (wrapped == null ? 0 : wrapped.hashCode()) * 31;
        com.syderel.sa.login.model.Error errors = this.errors;
        return result + (errors == null ? 0 : errors.hashCode());
    }

    @Override
    public String toString() {
        return "CitiesResponse(wrapped=" + this.wrapped + ", errors=" + this.errors + ')';
    }
}
