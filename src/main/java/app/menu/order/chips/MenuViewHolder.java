/*
 * Row holder for menu nodes. It keeps the inflated view and switches a grouped row between
 * expanded and collapsed display.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import kotlin.jvm.internal.Intrinsics;

public final class MenuViewHolder extends RecyclerView.ViewHolder {

    public MenuViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /**
     * The same object as itemView. The adapter uses it to reach the context for string resources.
     */
    public final View view;

    // Expanded rows show the description and products, collapsed rows the price range
    public final void updateLayoutMode(boolean show) {
        ((TextView) this.itemView.findViewById(R.id.tv_menu_price_range))
                .setVisibility((show) ? View.GONE : View.VISIBLE);
        ((TextView) this.itemView.findViewById(R.id.tv_menu_desc))
                .setVisibility((show) ? View.VISIBLE : View.GONE);
        ((RecyclerView) this.itemView.findViewById(R.id.rv_menu_products))
                .setVisibility((show) ? View.VISIBLE : View.GONE);
    }
}
