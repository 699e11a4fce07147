/*
 * Click handler that shows the fragment's language dialog.
 */
package app.profile.menu;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageDialogClickListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        UserProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog languageDialog = fragment.languageDialog;
        // languageDialog must be assigned before any click; if it is not, this throws
        // UninitializedPropertyAccessException naming the property, and the throw null after it
        // only satisfies the compiler because that call always throws.
        if (languageDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageDialog");
            throw null;
        }
        languageDialog.show();
    }

    public LanguageDialogClickListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
