/*
 * Gson model for one menu sub-category, read from "sub_category_id" and "subcategory_name". Its
 * product list is filled later by Category.addProductsToMenus through getProducts and setProducts.
 * Equality and hashing include that list, so they change as products are added.
 */
package com.syderel.sa.main.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Menu {
    @SerializedName("sub_category_id")
    private Integer id;
    @SerializedName("subcategory_name")
    private String title;
    private ArrayList<Product> products;

    /**
     * Category.addProductsToMenus compares this id with Product.getMenuId to decide where each
     * product goes.
     */
    public final Integer getId() {
        return this.id;
    }

    /**
     * Returns the live list, and Category adds products into it directly.
     */
    public final ArrayList<Product> getProducts() {
        return this.products;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setProducts(ArrayList<Product> arrayList) {
        this.products = arrayList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Menu)) {
            return false;
        }
        Menu other = (Menu) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        // Comparing products makes two menus with the same id and title unequal if they hold
        // different product lists.
        if (!Intrinsics.areEqual(this.products, other.products)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        int result = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.title;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        ArrayList<Product> arrayList = this.products;
        // Hash is computed from the current contents, so a Menu placed in a hash-based collection
        // before products are added will not be found by its new hash afterwards.
        return result2 + (arrayList == null ? 0 : arrayList.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Menu(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", products=");
        sb.append(this.products);
        sb.append(')');
        return sb.toString();
    }
}
