/*
 * Holds one top-level menu category as Gson reads it from the menu response: an id, a name, an int
 * type and its subcategories. CategoryNode reads the type, and a value of 2 keeps products that
 * have no child items. Equality and hashing cover all four fields and reach down through the
 * subcategory list into products and cart items.
 */
package app.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MenuCategory {
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("id")
    private Integer id;

    @SerializedName("type")
    private int type;
    @SerializedName("sub_categories")
    private ArrayList<SubCategory> subCategories;

    public Integer getId() {
        return this.id;
    }

    public ArrayList<SubCategory> getSubCategories() {
        return this.subCategories;
    }

    public String getCategoryName() {
        return this.categoryName;

    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Category(id=" + this.id + ", title=" + this.categoryName + ", type=" + this.type + ", subCategories=" + this.subCategories + ')';
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        String str = this.categoryName;
        // Hashes id, name, type and subcategories in that order, multiplying by 31 between steps;
        // the int type is added directly, and null fields count as 0.
        int type = (((num != null ? num.hashCode() : 0) * 31) + (str != null ? str.hashCode() : 0)) * 31;
        int i2 = this.type;
        ArrayList<SubCategory> arrayList = this.subCategories;
        return ((type + i2) * 31) + (arrayList != null ? arrayList.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MenuCategory)) {
                return false;
            }
            MenuCategory category = (MenuCategory) obj;
            if (!Intrinsics.areEqual(this.id, category.id) || !Intrinsics.areEqual(this.categoryName, category.categoryName) || this.type != category.type || !Intrinsics.areEqual(this.subCategories, category.subCategories)) {
                return false;
            }
        }
        return true;
    }
}
