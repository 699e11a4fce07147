/*
 * Click handler that opens the promo code screen and expects a result back in the fragment.
 */
package app.profile.menu;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syderel.sa.main.userProfile.PromoCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws when the fragment is detached; the result returns to the
        // fragment's onActivityResult with request code 2410, which that handler must check.
        fragment.startActivityForResult(new Intent(fragment.requireActivity(), PromoCodeActivity.class), 2410, null);
    }

    public PromoCodeClickListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
