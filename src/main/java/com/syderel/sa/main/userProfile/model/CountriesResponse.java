/*
 * Gson model for a countries reply, where "data" wraps the list and "errors" holds an error
 * object. getCountries() reaches through the wrapper, and equals, hashCode and toString all cover
 * both fields.
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class CountriesResponse {
    @SerializedName("data")
    private WrappedCountries wrapped;
    /**
     * The type is fully qualified because a bare Error would resolve to java.lang.Error.
     */
    @SerializedName("errors")
    private com.syderel.sa.login.model.Error errors;

    public final List<Country> getCountries() {
        WrappedCountries wrapped = this.wrapped;
        // Null when the reply had no "data" object.
        return wrapped != null ? wrapped.getCountries() : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountriesResponse)) {
            return false;
        } else {
            CountriesResponse response = (CountriesResponse) other;
            if (!Objects.equals(this.wrapped, response.wrapped)) {
                return false;
            } else {
                return Objects.equals(this.errors, response.errors);
            }
        }
    }

    @Override
    public int hashCode() {
        WrappedCountries wrapped = this.wrapped;
        // The result is 31 times the wrapper hash plus the error hash, with 0 for null, so an
        // all-null response hashes to 0.
        int result = (wrapped == null ? 0 : wrapped.hashCode()) * 31;
        com.syderel.sa.login.model.Error errors = this.errors;
        return result + (errors == null ? 0 : errors.hashCode());
    }

    @Override
    public String toString() {
        return "CountriesResponse(wrapped=" + this.wrapped + ", errors=" + this.errors + ')';
    }
}
