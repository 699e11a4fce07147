/*
 * Runnable that shows a string resource as a toast on the edit-profile activity. Packaging it as a
 * Runnable lets the toast be posted to run later, for example on the main thread.
 */
package app.userprofile.edit;

import android.app.Activity;
import android.widget.Toast;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowToastRunnable implements Runnable {
    public final EditUserProfileActivity activity;
    public final int resId;

    public ShowToastRunnable(EditUserProfileActivity editUserProfileActivity, int i) {
        this.activity = editUserProfileActivity;
        this.resId = i;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        int i = this.resId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, activity.getString(i), 1).show();
    }
}
