/*
 * Click handler for the camera-permission prompt, whose branch is fixed at construction. When
 * showSettings is true it opens this app's system details page, built from a package URI of the
 * app's package name, in a new task; otherwise it asks for camera permission again with no
 * follow-up action.
 */
package app.rewards.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;

public final class RewardsSettingsClickListener implements View.OnClickListener {
    public final boolean showSettings;
    public final RewardsActivity activity;

    public RewardsSettingsClickListener(boolean showSettings, RewardsActivity activity) {
        this.showSettings = showSettings;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (showSettings) {
            Intent intent = new Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts(
                            "package",
                            activity.getPackageName(),
                            null
                    )
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else
            activity.requestCameraPermission(null);
    }
}
