/*
 * Builds one tree node for a subcategory under its parent menu category, turning the subcategory's
 * products into ProductNode children during construction. The node starts expanded, and its fields
 * are public and mutable for callers to change.
 */
package app.menu.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryNode  {
    public boolean expanded;

    public ArrayList<ProductNode> children;


    public  SubCategory category;

    public  MenuCategory parentCategory;


    public CategoryNode(SubCategory subCategory, MenuCategory parent) {
        this.category = subCategory;
        this.parentCategory = parent;
        this.children = new ArrayList<>();
        this.expanded = true;
        ArrayList<MenuProduct> products = this.category.getSubProducts();
        Integer size = products != null ? products.size() : null;
        // A null product list stops construction with an exception; an empty list leaves children
        // empty.
        Intrinsics.checkNotNull(size);
        if (size > 0) {
            ArrayList<MenuProduct> subProducts = this.category.getSubProducts();
            Intrinsics.checkNotNull(subProducts);
            for (MenuProduct item : subProducts) {
                // type 2 categories list every product, even ones without child items
                boolean showAll = this.parentCategory.getType() == 2;
                // With type 1, for example, a product with no child items is skipped, while with
                // type 2 the same product gets a node with showAll set to true.
                if (!showAll && (item.getChildItems() == null || item.getChildItems().size() <= 0)) {
                    continue;
                }
                this.children.add(new ProductNode(item, showAll));
            }
        }
    }
}
