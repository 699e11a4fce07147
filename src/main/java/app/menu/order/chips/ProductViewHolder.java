/*
 * Row holder whose view field is the same root view passed up as itemView.
 */
package app.menu.order.chips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public ProductViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
