/*
 * Failure handler for a location settings check. It reads the status code from the ApiException.
 * For code 6 it launches the resolution's intent sender from the host activity with request code
 * 107, so the user can change the settings. For 8502 it logs and shows a long toast pointing to
 * Settings. Any other code is ignored. The exception has to be an ApiException, and for code 6 a
 * ResolvableApiException, or the casts throw ClassCastException.
 */
package app.storage;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class LocationResolutionFailureListener implements OnFailureListener {
        public final LocationSettings activity;

        public LocationResolutionFailureListener(LocationSettings activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(Exception exc) {
            int statusCode = ((ApiException) exc).getStatusCode();
            if (statusCode == 6) {
                // the settings can be fixed by the user: show the resolution dialog (request code 107)
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) exc;
                    // activity.context must be an Activity for startIntentSenderForResult. The
                    // result then comes back to that activity's onActivityResult with request code
                    // 107.
                    Activity host = (Activity) activity.context;
                    Status status = resolvable.getStatus();
                    // Without a resolution, nothing is shown and nothing is logged.
                    if (status.hasResolution()) {
                        PendingIntent resolution = status.getResolution();
                        Objects.requireNonNull(resolution, "null reference");
                        host.startIntentSenderForResult(resolution.getIntentSender(), 107, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException unused) {
                    Log.v("Constraints", "PendingIntent unable to execute request.");
                }
            } else if (statusCode != 8502) {
                return;
            } else {
                Log.v("Constraints", "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                Toast.makeText(activity.context, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
            }
        }
    }
