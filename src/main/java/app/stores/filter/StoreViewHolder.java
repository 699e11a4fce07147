/*
 * Holds one inflated store row. It keeps no view references, so StoresAdapter looks up the child
 * views on each bind.
 */
package app.stores.filter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class StoreViewHolder extends RecyclerView.ViewHolder {

    public StoreViewHolder(View view) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
    }
}
