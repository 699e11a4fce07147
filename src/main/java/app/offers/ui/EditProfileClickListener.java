package app.offers.ui;

import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileClickListener implements View.OnClickListener {

    public final OffersFragment fragment;

    public EditProfileClickListener(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Request code 44 is matched in OffersFragment.onActivityResult, which refreshes offers and profile when
        // a result intent comes back.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), EditUserProfileActivity.class), 44, null);
    }
}
