/*
 * Forwards a click on a store row to the adapter's click callback, passing the row's view and the
 * store bound to it.
 */
package app.stores.filter;

import android.view.View;
import com.syderel.sa.main.stores.model.Store;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OfferClickListener implements View.OnClickListener {

    public final Function2<View, Store, Unit> onClick;
    public final StoreViewHolder holder;
    public final Store offer;

    public OfferClickListener(Function2<? super View, ? super Store, Unit> function2, StoreViewHolder holder, Store store) {
        // The cast narrows the wildcard types so the stored function can be invoked with a View
        // and a Store.
        this.onClick = (Function2<View, Store, Unit>) function2;
        this.holder = holder;
        this.offer = store;
    }

    @Override
    public final void onClick(View view) {
        Function2<View, Store, Unit> $onClick = onClick;
        StoreViewHolder this_ = holder;
        Store $offer = offer;
        Intrinsics.checkNotNullParameter($onClick, "$onClick");
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter($offer, "$offer");
        // Passes the holder's whole row view instead of the clicked view; both are the same, as
        // StoresAdapter attaches this listener to itemView.
        View itemView = this_.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        $onClick.invoke(itemView, $offer);
    }
}
