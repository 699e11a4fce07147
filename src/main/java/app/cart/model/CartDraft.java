/*
 * Collects an order while it is being built: the chosen store, notes, order type, payment method,
 * product lines and offers, all as mutable public fields. items and offers start as empty lists,
 * and the other fields stay null until set.
 */
package app.cart.model;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.stores.model.Store;

import app.menu.model.ProductLine;

import java.util.ArrayList;

public final class CartDraft {
    public Store store;
    public String notes;
    public Integer orderType;
    public Integer paymentMethod;
    public ArrayList<ProductLine> items;
    public ArrayList<Offer> offers;

    public CartDraft() {
        this.items = new ArrayList<>();
        this.offers = new ArrayList<>();
    }

    /**
     * Returns the chosen store's code, or null when no store has been set.
     */
    public final String getStoreName() {
        Store store = this.store;
        if (store != null) {
            return store.getCode();
        }
        return null;
    }
}
