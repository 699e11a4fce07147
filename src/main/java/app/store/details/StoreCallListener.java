/*
 * Opens the phone dialer with the store's number when the call button is tapped.
 * StoreDetailsObserver attaches it only when the store has a phone number.
 */
package app.store.details;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StoreCallListener implements View.OnClickListener {

    public final Store store;
    public final StoreDetailsActivity activity;

    public StoreCallListener(Store store, StoreDetailsActivity activity) {
        this.store = store;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Store $storeDetails = store;
        StoreDetailsActivity this_ = activity;
        Intrinsics.checkNotNullParameter($storeDetails, "$storeDetails");
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // ACTION_DIAL only fills in the number in the dialer; the user still has to place the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL");
        // The number is appended unchanged to the tel: scheme, so a number of 123 becomes tel:123.
        intent.setData(Uri.parse("tel:" + $storeDetails.getPhoneNumber()));
        this_.startActivity(intent);
    }
}
