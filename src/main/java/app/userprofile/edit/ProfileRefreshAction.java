package app.userprofile.edit;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import k.q.c.k_2;

/**
 * Retry callback for the error view. Invoking it runs the activity's refresh().
 */
public final class ProfileRefreshAction extends k_2 implements k.q.b.a {
    public final EditUserProfileActivity activity;

    public ProfileRefreshAction(EditUserProfileActivity editUserProfileActivity) {
        super(0);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object e() {
        EditUserProfileActivity activity = this.activity;
        EditUserProfileActivity.Companion companion = EditUserProfileActivity.companion;
        activity.refresh();
        return k.l_2.a;
    }
}
