/*
 * Click handler that opens the rewards screen and expects a result back in the profile fragment.
 */
package app.profile.menu;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is detached; the result
        // is delivered to the fragment's onActivityResult with request code 2410, which that
        // handler must match.
        fragment.startActivityForResult(new Intent(fragment.requireActivity(), RewardsActivity.class), 2410, null);
    }

    public RewardsClickListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
