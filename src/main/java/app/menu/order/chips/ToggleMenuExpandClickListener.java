package app.menu.order.chips;

import android.view.View;

import app.menu.model.ProductNode;

/**
 * Switches a row between its collapsed price range and its expanded description and products.
 */
public final class ToggleMenuExpandClickListener implements View.OnClickListener {
    public final ProductNode item;
    public final MenuViewHolder holder;

    public ToggleMenuExpandClickListener(ProductNode item, MenuViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.item.selected = !this.item.selected;
        this.holder.updateLayoutMode(this.item.selected);
    }
}
