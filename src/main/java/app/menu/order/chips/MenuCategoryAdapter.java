/*
 * Builds the outer menu list. Each bind reads one CategoryNode, puts its sub-category name in
 * tv_category_name, and sets a MenuAdapter over node.children on the row's nested
 * rv_category_products. Both callbacks pass through unchanged, so quantity and remove events from
 * any product row go straight to whoever built this adapter.
 */
package app.menu.order.chips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.CategoryNode;

import com.syderel.sa.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Lists the menu by sub-category: each row shows the sub-category name over a MenuAdapter of its
 * products. The given list object is kept, so the activity's later edits show after a notify.
 */
public final class MenuCategoryAdapter extends RecyclerView.Adapter<MenuViewHolder> {
    public final ArrayList<CategoryNode> items;
    public final Function4 onItemQtyChangeClick;
    public final Function2 onRemoveBtnClick;

    public MenuCategoryAdapter(ArrayList<CategoryNode> items, Function4 onItemQtyChangeClick, Function2 onRemoveBtnClick) {
        this.items = items;
        this.onItemQtyChangeClick = onItemQtyChangeClick;
        this.onRemoveBtnClick = onRemoveBtnClick;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu_category, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // A new MenuAdapter is created on every bind. A recycled row therefore drops the previous
        // category's products, and a notify on this adapter rebuilds each visible nested list.
        CategoryNode node = this.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_category_name)).setText(node.category.getSubcategoryName());
        ((RecyclerView) holder.itemView.findViewById(R.id.rv_category_products)).setAdapter(new MenuAdapter(node.children, this.onItemQtyChangeClick, this.onRemoveBtnClick));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
