/*
 * Handles the device location result for contactless ordering and decides where the user goes
 * next. With a location, it reads the stores sorted by distance from the view model. If there are
 * none, it opens the QR scanner, asking for camera permission first when needed. Otherwise it
 * opens the first store, showing a clear-cart dialog first when the cart holds items from a
 * different store. A null location restarts the location permission check with a retry that
 * fetches stores again.
 */
package app.ordertype.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;
import com.syderel.sa.main.stores.model.Store;
import com.karumi.dexter.Dexter;

import app.base.Resource;
import app.cart.model.CartDraft;
import app.stores.viewmodel.StoresViewModel;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationResultHandler extends Lambda implements Function1 {
    public LocationResultHandler(SelectOrderTypeActivity selectOrderTypeActivity) {
        super(1);
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        if (location != null) {
            SelectOrderTypeActivity activity = this.activity;
            StoresViewModel viewModel = activity.getViewModel();
            List stores = viewModel.getStoresSortedByDistance(location);
            // A null list leaves the loading indicator as it is and does nothing more.
            if (stores != null) {
                activity.setLoadingVisible(false);
                if (stores.isEmpty()) {
                    // permissionPending is true after an earlier camera grant, so in that case the
                    // scanner opens directly with request code 10.
                    if (activity.permissionPending) {
                        activity.startActivityForResult(new Intent(activity, QRScanActivity.class), 10);
                    } else {
                        OpenQrScannerCallback openQrScannerCallback = new OpenQrScannerCallback(activity);
                        // Otherwise, CameraPermissionListener records the result and opens the
                        // scanner through OpenQrScannerCallback, but only if permission is
                        // granted.
                        Dexter.withContext(activity).withPermission("android.permission.CAMERA").withListener(new CameraPermissionListener(activity, openQrScannerCallback)).check();
                    }
                } else {
                    CollectionsKt.sortedWith(stores, new DistanceComparator(location));
                    // The cart comes from the current LiveData value, so it is null when nothing
                    // has been loaded yet.
                    Resource resource = (Resource) activity.getViewModel().cartLiveData.getValue();
                    CartDraft cartDraft = (CartDraft) (resource != null ? resource.data : null);
                    if (!TextUtils.isEmpty(cartDraft != null ? cartDraft.getStoreName() : null)) {
                        // Only ask before replacing a cart that still holds items from another store
                        boolean hasItems = cartDraft != null && cartDraft.items != null && !cartDraft.items.isEmpty();

                        // For example, a cart for store A holding two items, with store B nearest,
                        // shows the dialog. An empty cart, or a cart for store B, opens store B
                        // directly with false.
                        if (hasItems && !Objects.equals(cartDraft.getStoreName(), ((Store) stores.get(0)).getCode())) {
                            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogCustom).setMessage(R.string.clear_old_cart_and_add_new).setPositiveButton(R.string.clear_str, new ConfirmClearCartListener(activity, stores)).setNegativeButton(R.string.cancel, new DismissDialogListener(activity)).create();
                            // The dialog is stored before it is shown so that
                            // DismissDialogListener can find it.
                            activity.confirmDialog = dialog;
                            dialog.show();
                        } else {
                            SelectOrderTypeActivity.openOrderTake(activity, (Store) stores.get(0), null, false);
                        }
                    } else {
                        SelectOrderTypeActivity.openOrderTake(activity, (Store) stores.get(0), null, false);
                    }
                }
            }
        } else {
            SelectOrderTypeActivity activity = this.activity;
            activity.checkLocationPermission(new RetryLoadStoresCallback(activity));
        }
        return Unit.INSTANCE;
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
