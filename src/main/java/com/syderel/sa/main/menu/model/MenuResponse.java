/*
 * Top-level Gson model for the menu reply, wrapping the "data" object as WrappedCategories and the
 * "errors" object as an Error. getCategories unwraps the category list in one call. Equality and
 * hashing cover both fields.
 */
package com.syderel.sa.main.menu.model;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuResponse {
    @SerializedName("data")
    private WrappedCategories wrapped;
    @SerializedName("errors")
    private Error errors;

    /**
     * Returns null either when "data" was missing or when it carried no "categories" key, so
     * callers cannot tell these two cases apart from the result.
     */
    public final List<Category> getCategories() {
        WrappedCategories wrapped = this.wrapped;
        if (wrapped != null) {
            return wrapped.getCategories();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuResponse)) {
            return false;
        }
        MenuResponse other = (MenuResponse) o;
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
        WrappedCategories wrappedCategories = this.wrapped;
        // Computed as 31 * hash(wrapped) + hash(errors), with a null field contributing 0.
        int result = (wrappedCategories == null ? 0 : wrappedCategories.hashCode()) * 31;
        Error error = this.errors;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MenuResponse(wrapped=");
        sb.append(this.wrapped);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(')');
        return sb.toString();
    }
}
