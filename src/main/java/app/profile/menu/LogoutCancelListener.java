/*
 * Cancel button handler of the logout dialog: it dismisses the fragment's dialog and does nothing
 * else.
 */
package app.profile.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutCancelListener implements DialogInterface.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlertDialog logoutDialog = fragment.logoutDialog;
        // logoutDialog has to be assigned before the button can be pressed; if it is not, this
        // throws UninitializedPropertyAccessException naming the property, and the throw null that
        // follows never runs.
        if (logoutDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logoutDialog");
            throw null;
        }
        logoutDialog.dismiss();
    }

    public LogoutCancelListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
