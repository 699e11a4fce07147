/*
 * Dialog button handler that opens the user-profile edit screen from the cart activity. It ignores
 * both the dialog and the which-button argument, so every button it is attached to acts the same
 * way.
 */
package app.cart.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.syderel.sa.main.cart.view.CartActivity;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

public final class EditProfileClickListener implements DialogInterface.OnClickListener {
    public final CartActivity activity;

    public EditProfileClickListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CartActivity cartActivity = this.activity;
        cartActivity.startActivity(new Intent(cartActivity, EditUserProfileActivity.class));
    }
}
