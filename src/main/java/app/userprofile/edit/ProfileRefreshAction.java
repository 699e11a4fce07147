/*
 * Zero-argument Kotlin function that calls refresh() on the edit-profile activity.
 * UserProfileResponseHandler passes it to CommonUtils.showErrorView so the error view can trigger
 * a refresh.
 */
package app.userprofile.edit;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileRefreshAction extends Lambda implements Function0 {
    public final EditUserProfileActivity activity;

    public ProfileRefreshAction(EditUserProfileActivity editUserProfileActivity) {
        super(0);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object invoke() {
        EditUserProfileActivity activity = this.activity;
        activity.refresh();
        return Unit.INSTANCE;
    }
}
