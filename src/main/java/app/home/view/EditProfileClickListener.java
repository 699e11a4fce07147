package app.home.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import i.n.b.m_2;

public final class EditProfileClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        m_2 fragment = this.fragment;
        fragment.D0(new Intent(fragment.l(), EditUserProfileActivity.class));
    }
    public EditProfileClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
