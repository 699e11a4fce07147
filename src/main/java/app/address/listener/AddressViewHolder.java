/*
 * Bare row holder, and the adapter finds child views through itemView on each bind.
 */
package app.address.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public AddressViewHolder(View view) {
        super(view);
    }
}
