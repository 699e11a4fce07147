/*
 * Dialog button listener that starts EditUserProfileActivity from the given HomeFragment, using
 * its activity as the Intent's context.
 */
package app.home.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import androidx.fragment.app.Fragment;

public final class EditProfileClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        Fragment fragment = this.fragment;
        // Neither the dialog nor which is read, so every button of the dialog leads here alike.
        fragment.startActivity(new Intent(fragment.getActivity(), EditUserProfileActivity.class));
    }
    public EditProfileClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
