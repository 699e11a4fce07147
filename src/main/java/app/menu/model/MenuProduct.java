/*
 * Holds one menu product parsed by Gson: id, title, description, photo URL, price and the list of
 * CartItem variants under it. CategoryNode uses the child item list to decide whether the product
 * gets a node, and ProductNode turns each child item into a ProductLine. All six fields take part
 * in equality, hashing and the text form, so two products that differ only in one child item's
 * price are unequal.
 */
package app.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MenuProduct {
    @SerializedName("id")
    private Integer id;

    @SerializedName("child_items")
    private ArrayList<CartItem> childItems;

    @SerializedName("product_description")
    private String description;

    @SerializedName("product_photo")
    private String imgUrl;

    @SerializedName("price")
    private Float price;

    @SerializedName("product_name")
    private String title;

    public String getDescription() {
        return this.description;

    }

    public Integer getId() {
        return this.id;

    }

    public String getImgUrl() {
        return this.imgUrl;

    }

    public Float getPrice() {
        return this.price;

    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list show up in
     * this product and in its hash code.
     */
    public ArrayList<CartItem> getChildItems() {
        return this.childItems;

    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        String str = this.title;
        String str2 = this.imgUrl;
        int type = (((num != null ? num.hashCode() : 0) * 31) + (str != null ? str.hashCode() : 0)) * 31;
        int i2 = 0;
        // Each step adds one field's hash, or 0 when the field is null, then multiplies by 31, in
        // the order id, title, imgUrl, price, description, childItems.
        int hashCode = (type + (str2 != null ? str2.hashCode() : 0)) * 31;
        Float f2 = this.price;
        int hashCode2 = (hashCode + (f2 != null ? f2.hashCode() : 0)) * 31;
        String str3 = this.description;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        ArrayList<CartItem> arrayList = this.childItems;
        if (arrayList != null) {
            i2 = arrayList.hashCode();
        }
        return hashCode3 + i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MenuProduct)) {
                return false;
            }
            MenuProduct products = (MenuProduct) obj;
            if (!Intrinsics.areEqual(this.id, products.id) || !Intrinsics.areEqual(this.title, products.title)
                    || !Intrinsics.areEqual(this.imgUrl, products.imgUrl) || !Intrinsics.areEqual(this.price, products.price)
                    || !Intrinsics.areEqual(this.description, products.description) || !Intrinsics.areEqual(this.childItems, products.childItems)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "Product(id=" + this.id + ", title=" + this.title + ", imgUrl=" + this.imgUrl + ", price=" + this.price + ", description=" + this.description + ", products=" + this.childItems + ')';
    }
}
