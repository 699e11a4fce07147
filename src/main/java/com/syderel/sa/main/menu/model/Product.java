/*
 * Gson model for one menu product, read from the product_* keys, "sub_category_id" and
 * "child_items". Its menuId links it to the Menu with the same id when Category.addProductsToMenus
 * distributes products. Its child items are CartItem objects. Equality covers all six fields, and
 * Category relies on it to avoid adding the same product to a menu twice.
 */
package com.syderel.sa.main.menu.model;

import app.menu.model.CartItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Product {
    @SerializedName("product_id")
    private Integer id;
    /**
     * Reads the same "sub_category_id" key that Menu uses for its id, which is what lets Category
     * match products to menus.
     */
    @SerializedName("sub_category_id")
    private Integer menuId;
    @SerializedName("product_name")
    private String title;
    @SerializedName("product_description")
    private String descrption;
    @SerializedName("product_photo")
    private String imageURL;
    /**
     * Holds CartItem objects as deserialized from "child_items"; the field is null when that key
     * is absent.
     */
    @SerializedName("child_items")
    private ArrayList<CartItem> childProducts;

    public final ArrayList<CartItem> getChildProducts() {
        return this.childProducts;
    }

    /**
     * Exposes the descrption field.
     */
    public final String getDescription() {
        return this.descrption;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final Integer getMenuId() {
        return this.menuId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Product)) {
            return false;
        }
        // Category.addProductsToMenus uses this through List.contains, so two products count as
        // duplicates only when id, menuId, title, description, image URL and child items all
        // match.
        Product other = (Product) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuId, other.menuId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descrption, other.descrption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageURL, other.imageURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.childProducts, other.childProducts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        // Folds the six fields in declaration order with multiplier 31, where null counts as 0;
        // for example, id 2 with every other field null gives 2 * 31^5 = 57258302.
        int result = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.menuId;
        int result2 = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.title;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.descrption;
        int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.imageURL;
        int result5 = (result4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        ArrayList<CartItem> arrayList = this.childProducts;
        return result5 + (arrayList == null ? 0 : arrayList.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Product(id=");
        sb.append(this.id);
        sb.append(", menuId=");
        sb.append(this.menuId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", descrption=");
        sb.append(this.descrption);
        sb.append(", imageURL=");
        sb.append(this.imageURL);
        sb.append(", childProducts=");
        sb.append(this.childProducts);
        sb.append(')');
        return sb.toString();
    }
}
