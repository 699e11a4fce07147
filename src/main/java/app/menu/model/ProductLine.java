/*
 * Tracks one cart item together with a chosen quantity and a free-text note, all public and
 * mutable.
 */
package app.menu.model;

public final class ProductLine {


    public int quantity;


    public CartItem item;

    public String note;

    public ProductLine(CartItem item, int quantity, String note) {
        this.quantity = quantity;
        this.note = note;
        this.item = item;
    }

    @Override
    public String toString() {
        // Produces text such as "Latte ,2"; a null item prints as "null ,2".
        StringBuilder sb = new StringBuilder();
        CartItem products = this.item;
        return sb.append(products != null ? products.getNameForCart() : null).append(" ,").append(this.quantity).toString();
    }



}
