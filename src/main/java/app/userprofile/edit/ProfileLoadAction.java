package app.userprofile.edit;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import k.q.c.k_2;

/**
 * No-argument callback that runs the activity's load().
 */
public final class ProfileLoadAction extends k_2 implements k.q.b.a {
    public final EditUserProfileActivity activity;

    public ProfileLoadAction(EditUserProfileActivity editUserProfileActivity) {
        super(0);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object e() {
        EditUserProfileActivity activity = this.activity;
        EditUserProfileActivity.Companion companion = EditUserProfileActivity.companion;
        activity.load();
        return k.l_2.a;
    }
}
