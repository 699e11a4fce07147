/*
 * Click handler that opens the profile editing screen and expects a result back in the fragment.
 */
package app.profile.menu;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result comes back to the fragment's onActivityResult with request code 25544, which
        // that handler must match in order to react to the edit; the null Bundle means no launch
        // options.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), EditUserProfileActivity.class), 25544, null);
    }

    public EditProfileClickListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
