/*
 * Holds one inflated color or brand tile so that ColorBrandAdapter can find its iv_item image when
 * binding.
 */
package app.car.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorBrandViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public ColorBrandViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
