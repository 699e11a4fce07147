/*
 * Tree node for one menu product, holding a selection flag, a quantity and one ProductLine for
 * each child item of the product.
 */
package app.menu.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public  final class ProductNode {



    public   boolean selected;

    public   int quantity;



    public  MenuProduct product;

    public  ArrayList<ProductLine> cartItems;
    public  final boolean showAll;

    public ProductNode(MenuProduct item, boolean showAll) {
        this.showAll = showAll;
        this.product = item;
        this.cartItems = new ArrayList<>();
        ArrayList<CartItem> childItems = this.product.getChildItems();
        Integer size = childItems != null ? childItems.size() : null;
        // A null child item list stops construction with an exception; an empty one leaves
        // cartItems empty.
        Intrinsics.checkNotNull(size);
        if (size > 0) {
            ArrayList<CartItem> items = this.product.getChildItems();
            Intrinsics.checkNotNull(items);
            for (CartItem products : items) {
                String imgUrl = this.product.getImgUrl();
                // Each line starts at quantity 0, and its note is set to the product's image URL.
                this.cartItems.add(new ProductLine(products, 0, imgUrl));
            }
        }
    }
}
