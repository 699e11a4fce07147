/*
 * Holds one inflated car row so that CarItemsAdapter can find the row's child views by id when
 * binding.
 */
package app.car.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CarItemViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public CarItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
