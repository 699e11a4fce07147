/*
 * Click handler that shows the logout confirmation dialog the fragment holds.
 */
package app.profile.menu;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutDialogClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        UserProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlertDialog logoutDialog = fragment.logoutDialog;
        // logoutDialog has to be assigned before a click; if it is not, this throws
        // UninitializedPropertyAccessException naming the property, and the throw null after it is
        // only there because the compiler cannot see that the call always throws.
        if (logoutDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logoutDialog");
            throw null;
        }
        logoutDialog.show();
    }

    public LogoutDialogClickListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
