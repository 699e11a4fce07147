/*
 * Gson model for the "data" object of a MenuResponse, holding the list read from the "categories"
 * key, which MenuResponse.getCategories returns.
 */
package com.syderel.sa.main.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedCategories {
    /**
     * Null when the key is absent, which MenuResponse passes straight through to its callers.
     */
    @SerializedName("categories")
    private List<Category> categories;

    public final List<Category> getCategories() {
        return this.categories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WrappedCategories)) {
            return false;
        }
        WrappedCategories other = (WrappedCategories) o;
        if (!Intrinsics.areEqual(this.categories, other.categories)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Category> list = this.categories;
        // The hash follows the list's contents and order, including each Category's menus and
        // products.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WrappedCategories(categories=");
        sb.append(this.categories);
        sb.append(')');
        return sb.toString();
    }
}
