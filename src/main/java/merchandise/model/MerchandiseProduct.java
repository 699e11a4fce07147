/*
 * Product record read from JSON by Gson, with each private field bound to a response key by its
 * annotation. With no setters, field values come from Gson's reflective deserialisation, and any
 * of them may be null. Equality and hashing cover all five fields, so lists of products compare by
 * value.
 */
package merchandise.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MerchandiseProduct {

    @SerializedName("id")
    private Integer productId;

    @SerializedName("prodcut_name")
    private String title;

    @SerializedName("product_description")
    private String description;

    @SerializedName("product_price")
    private Float price;

    @SerializedName("product_photo")
    private String imageUrl;

    public final String getDescription() {
        return description;
    }

    public final Integer getProductId() {
        return productId;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final Float getPrice() {
        return price;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MerchandiseProduct)) return false;

        MerchandiseProduct merchandiseProduct = (MerchandiseProduct)other;

        // Intrinsics.areEqual compares null-safely, so two products whose same fields are null are
        // still equal.
        if (!Intrinsics.areEqual((Object)this.productId, (Object)merchandiseProduct.productId)) return false;
        if (!Intrinsics.areEqual((Object)this.title, (Object)merchandiseProduct.title)) return false;
        if (!Intrinsics.areEqual((Object)this.description, (Object)merchandiseProduct.description)) return false;
        if (!Intrinsics.areEqual((Object)this.price, (Object)merchandiseProduct.price)) return false;
        if (!Intrinsics.areEqual((Object)this.imageUrl, (Object)merchandiseProduct.imageUrl)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        MerchandiseProduct merchandiseProduct = this;
        // Example: productId 1 with every other field null gives 1 after the first step, then four
        // multiplications by 31 give 923521; each null field adds 0.
        int hash = 0;

        {
            Object object1 = merchandiseProduct.productId;
            int hashCode1 = ((object1 != null) ? object1.hashCode() : 0);
            hash = hash * 31 + hashCode1;
        }

        {
            Object object1 = merchandiseProduct.title;
            int hashCode1 = ((object1 != null) ? object1.hashCode() : 0);
            hash = hash * 31 + hashCode1;
        }

        {
            Object object1 = merchandiseProduct.description;
            int hashCode1 = ((object1 != null) ? object1.hashCode() : 0);
            hash = hash * 31 + hashCode1;
        }

        {
            Object object1 = merchandiseProduct.price;
            int hashCode1 = ((object1 != null) ? object1.hashCode() : 0);
            hash = hash * 31 + hashCode1;
        }

        {
            Object object1 = merchandiseProduct.imageUrl;
            int hashCode1 = ((object1 != null) ? object1.hashCode() : 0);
            hash = hash * 31 + hashCode1;
        }

        return hash;
    }

    @Override
    public String toString() {
        // The labels "id" and "imageURL" differ from the field names.
        return "MerchandiseProduct(id=" + this.productId + ", title=" + this.title + ", description=" + this.description + ", price=" + this.price + ", imageURL=" + this.imageUrl + ')';
    }

}
