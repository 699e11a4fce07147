/*
 * Click handler whose behaviour is fixed when it is built. With permissionGranted true it opens
 * the system app-details settings page for this package; otherwise it asks the activity to request
 * camera permission with no follow-up action.
 */
package app.offers.details;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionSettingsListener implements View.OnClickListener {
    public final boolean permissionGranted;
    public final OfferDetailsActivity activity;

    public PermissionSettingsListener(final boolean permissionGranted, final OfferDetailsActivity activity) {
        this.permissionGranted = permissionGranted;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean permissionGranted = this.permissionGranted;
        OfferDetailsActivity activity = this.activity;
        OfferDetailsActivity.OfferDetailsLauncher launcher = OfferDetailsActivity.LAUNCHER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (permissionGranted) {
            // The package URI names this app, so the settings screen opens on its own details
            // page.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
            intent.addFlags(268435456);
            activity.startActivity(intent);
            return;
        }
        activity.requestCameraPermission(null);
    }
}
