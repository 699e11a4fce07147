/*
 * Top-level Gson model for the home screen reply. It wraps the "data" object as a WrappedHome and
 * the "errors" object as an Error. Callers reach the home content through getWrapped, while
 * equality, hashing and toString cover both fields.
 */
package com.syderel.sa.main.home.model;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeResponse {
    @SerializedName("data")
    private WrappedHome wrapped;
    @SerializedName("errors")
    private Error errors;

    /**
     * Returns null when the reply carried no "data" object, so callers must check before reading
     * lists from it.
     */
    public final WrappedHome getWrapped() {
        return this.wrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeResponse)) {
            return false;
        }
        HomeResponse other = (HomeResponse) o;
        if (!Intrinsics.areEqual(this.wrapped, other.wrapped)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errors, other.errors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        WrappedHome wrappedHome = this.wrapped;
        // Combined as 31 * hash(wrapped) + hash(errors), with null fields contributing 0, so a
        // reply with both fields absent hashes to 0.
        int result = (wrappedHome == null ? 0 : wrappedHome.hashCode()) * 31;
        Error error = this.errors;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeResponse(wrapped=");
        sb.append(this.wrapped);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(')');
        return sb.toString();
    }
}
