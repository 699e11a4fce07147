package app.userprofile.edit;

import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import i.q.d0;

import k.q.b.l_2;
import k.q.c.j_2;

/**
 * Observer adapter that forwards each emitted value unchanged to the wrapped function.
 */
public final class ProfileFunctionObserver4 implements d0 {
    public final l_2 function;

    public ProfileFunctionObserver4(l_2 function) {
        this.function = function;
    }

    @Override
    public final void c(Object obj) {
        l_2 function = this.function;
        EditUserProfileActivity.Companion companion = EditUserProfileActivity.companion;
        j_2.f(function, "$tmp0");
        function.p(obj);
    }

}
