/*
 * Click listener that makes the edit-profile activity call refresh(). It holds no state beyond the
 * activity reference and does not use the clicked view.
 */
package app.userprofile.edit;

import android.view.View;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final EditUserProfileActivity activity;

    public ProfileActionClickListener(EditUserProfileActivity editUserProfileActivity) {
        this.activity = editUserProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        EditUserProfileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refresh();
    }
}
