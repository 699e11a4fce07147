/*
 * Holds one subcategory parsed by Gson: its id, the id of its category, a name and its products.
 * CategoryNode reads the product list to build ProductNode children. Equality and hashing cover
 * all four fields, including the nested product list, so comparing two large subcategories can
 * walk down to every product and cart item.
 */
package app.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategory {
    @SerializedName("sub_products")
    private ArrayList<MenuProduct> subProducts;

    @SerializedName("subcategory_name")
    private String subcategoryName;
    @SerializedName("category_id")
    private Integer categoryId;

    @SerializedName("id")
    private Integer id;

    public Integer getCategoryId() {
        return this.categoryId;
    }


    /**
     * Returns the field itself, which is null when the JSON has no sub_products; CategoryNode's
     * constructor throws in that case.
     */
    public ArrayList<MenuProduct> getSubProducts() {
        return this.subProducts;
    }

    public String getSubcategoryName() {
        return this.subcategoryName;

    }

    @Override
    public int hashCode() {

        Integer num = this.id;
        Integer num2 = this.categoryId;
        String str = this.subcategoryName;
        int i = 0;
        // Combines id, categoryId, name and products in that order, multiplying by 31 after each
        // step and using 0 for any null.
        int type = (((((num == null ? 0 : num.hashCode()) * 31) + (num2 == null ? 0 : num2.hashCode())) * 31) + (str == null ? 0 : str.hashCode())) * 31;
        ArrayList<MenuProduct> arrayList = this.subProducts;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return type + i;
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SubCategory)) {
                return false;
            }
            SubCategory subcategory = (SubCategory) obj;
            if (!Intrinsics.areEqual(this.id, subcategory.id) || !Intrinsics.areEqual(this.categoryId, subcategory.categoryId) || !Intrinsics.areEqual(this.subcategoryName, subcategory.subcategoryName) || !Intrinsics.areEqual(this.subProducts, subcategory.subProducts)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "SubCategory(id=" + this.id + ", categoryId=" + this.categoryId + ", title=" + this.subcategoryName + ", products=" + this.subProducts + ')';
    }

}
