/*
 * Row click listener that hands the row's item view and the product bound to that row to the
 * adapter's callback.
 */
package merchandise.menu.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import merchandise.model.MerchandiseProduct;

public final class MerchandiseProductItemClickListener implements View.OnClickListener {
    public final Function2 onClick;
    public final MerchandiseProductViewHolder holder;
    public final MerchandiseProduct product;

    public MerchandiseProductItemClickListener(Function2 onClick, MerchandiseProductViewHolder holder, MerchandiseProduct product) {
        this.onClick = onClick;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final void onClick(View it) {
        Function2 onClick = this.onClick;
        RecyclerView.ViewHolder holder = this.holder;
        MerchandiseProduct product = this.product;
        View itemView = holder.itemView;
        // The holder's itemView is passed rather than the clicked view; the adapter sets this
        // listener on that same itemView, and the product is the one captured at bind time.
        onClick.invoke(itemView, product);
    }
}
