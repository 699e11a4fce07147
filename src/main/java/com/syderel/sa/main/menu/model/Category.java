/*
 * Gson model for one menu category, read from the "id", "category_name", "sub_categories" and
 * "products" keys. The JSON delivers sub-category Menu objects and a flat product list separately.
 * addProductsToMenus must be called to copy each product into the Menu whose id equals the
 * product's menuId. Equality and hashing cover all four fields, including the nested menus whose
 * product lists that method fills.
 */
package com.syderel.sa.main.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    @SerializedName("id")
    private Integer id;
    @SerializedName("category_name")
    private String title;
    /**
     * Each Menu here starts with whatever "products" key its JSON carried, usually none, until
     * addProductsToMenus fills it.
     */
    @SerializedName("sub_categories")
    private List<Menu> menus;
    /**
     * A flat list covering all sub-categories, which addProductsToMenus uses as its source.
     */
    @SerializedName("products")
    private List<Product> products;

    public final List<Menu> getMenus() {
        return this.menus;
    }

    public final String getTitle() {
        return this.title;
    }

    // Adds each product to the menus whose id matches the product's sub-category id.
    public final void addProductsToMenus() {
        Iterable iterable;
        List list = this.products;
        // If products is null, the method returns without touching any menu, so menus keep null
        // product lists.
        if (list != null && (iterable = list) != null) {
            for (Object item : iterable) {
                Product product = (Product) item;
                List list2 = this.menus;
                // A null menus list skips the inner loop for that product, so nothing is added
                // anywhere.
                if (list2 != null && (iterable = list2) != null) {
                    for (Object menuItem : iterable) {
                        Menu menu = (Menu) menuItem;
                        // Every menu gets an empty list on the first product visited, even a menu
                        // that no product matches, so after a run over at least one product no
                        // menu's list is null.
                        if (menu.getProducts() == null) {
                            menu.setProducts(new ArrayList());
                        }
                        // Integer ids are compared null-tolerantly, so a menu with no id matches a
                        // product with no menuId; for example, a product with menuId 7 lands only
                        // in the menu whose id is 7, not in the one whose id is 3.
                        if (Intrinsics.areEqual(menu.getId(), product.getMenuId())) {
                            List<Product> menuProducts = menu.getProducts();
                            boolean shouldAdd = false;
                            // contains relies on Product.equals over all six fields, so calling
                            // this method twice adds nothing new, and two products with identical
                            // fields end up as one entry.
                            if (menuProducts != null && !menuProducts.contains(product)) {
                                shouldAdd = true;
                            }
                            if (shouldAdd) {
                                ArrayList products2 = menu.getProducts();
                                if (products2 != null) {
                                    products2.add(product);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }
        Category other = (Category) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menus, other.menus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, other.products)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        // Standard 31-based field fold over id, title, menus and products, with null fields
        // counting as 0; since menus are included, the hash changes once addProductsToMenus adds
        // products.
        int result = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.title;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        List<Menu> list = this.menus;
        int result3 = (result2 + (list == null ? 0 : list.hashCode())) * 31;
        List<Product> list2 = this.products;
        return result3 + (list2 == null ? 0 : list2.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Category(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", menus=");
        sb.append(this.menus);
        sb.append(", products=");
        sb.append(this.products);
        sb.append(')');
        return sb.toString();
    }
}
