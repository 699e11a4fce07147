/*
 * Plain row holder; binding reads the row's views through itemView directly.
 */
package merchandise.menu.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MerchandiseProductViewHolder extends RecyclerView.ViewHolder {
    public MerchandiseProductViewHolder(View view) {
        super(view);
    }
}
