/*
 * Item handler of the language dialog that turns the chosen position into a language code for the
 * fragment.
 */
package app.profile.menu;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The first entry is Arabic, any other one English
        fragment.changeLanguage(i == 0 ? "ar" : "en");
    }

    public LanguageChoiceListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
