/*
 * Starts navigation to a store when its directions button is tapped. It is attached only to stores
 * whose hasLocation() is true.
 */
package app.store.details;

import android.content.Context;
import android.view.View;
import com.syderel.sa.main.stores.model.Store;
import kotlin.jvm.internal.Intrinsics;

public final class StoreDirectionsListener implements View.OnClickListener {

    public final Store store;

    public StoreDirectionsListener(Store store) {
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        Store $storeDetails = store;
        Intrinsics.checkNotNullParameter($storeDetails, "$storeDetails");
        // Uses the tapped view's context for Store.navigate, so no reference to the activity is
        // held.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        $storeDetails.navigate(context);
    }
}
