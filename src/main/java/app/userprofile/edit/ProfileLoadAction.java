/*
 * Zero-argument Kotlin function that calls load() on the edit-profile activity and returns Unit.
 * This lets the activity's load step be handed to code that expects a Function0.
 */
package app.userprofile.edit;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileLoadAction extends Lambda implements Function0 {
    public final EditUserProfileActivity activity;

    public ProfileLoadAction(EditUserProfileActivity editUserProfileActivity) {
        super(0);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object invoke() {
        EditUserProfileActivity activity = this.activity;
        activity.load();
        return Unit.INSTANCE;
    }
}
