/*
 * Starts navigation to a store from the direction icon of a list row.
 */
package app.stores.filter;

import android.content.Context;
import android.view.View;
import com.syderel.sa.main.stores.model.Store;
import kotlin.jvm.internal.Intrinsics;

public final class StoreClickListener implements View.OnClickListener {

    public final Store store;
    public final StoreViewHolder holder;

    public StoreClickListener(Store store, StoreViewHolder holder) {
        this.store = store;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Store $store = store;
        StoreViewHolder this_ = holder;
        Intrinsics.checkNotNullParameter($store, "$store");
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Uses the row view's context, so a holder that has been recycled and rebound uses its
        // current row's context.
        Context context = this_.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        $store.navigate(context);
    }
}
