package app.home.viewmodel;

import android.content.Context;

import app.base.Resource;
import app.base.Status;

import com.syderel.sa.main.userProfile.model.UserDetails;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import i.q.d0;

import k.q.c.j_2;

import l.a.n0;

public final class LoadStateObserver<T> implements d0<T> {
    public final OffersViewModel viewModel;
    public final Context context;

    public LoadStateObserver(OffersViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void c(T t) {
        Resource resource = (Resource) t;
        // Branches depend on the declaration order of Status, so reordering its constants changes
        // which branch runs. Any other ordinal is ignored.
        switch (resource.status.ordinal()) {
            case 0:
                this.viewModel.redemptionState.l(new Resource<>(null, Status.Loading, null, 5));
                return;
            case 1:
                // Only the error message is forwarded; any data is dropped.
                this.viewModel.redemptionState.l(new Resource<>(null, Status.Error, resource.errorMessage, 1));
                return;
            case 2:
                l.a.d0 scope = f.h.a.b.a(n0.b_3);
                f.h.a.b.Z(scope, null, null, new MainAccountDetailsCoroutine(this.context, resource, null), 3, null);
                UserProfileResponse userProfileResponse = (UserProfileResponse) resource.data;
                Integer points = null;
                if (userProfileResponse != null) {
                    UserDetails details = userProfileResponse.getUserDetails();
                    if (details != null) {
                        points = details.getPoints();
                    }
                }
                // points is null here when the response, its user details or their points are
                // missing.
                j_2.c(points);
                // Only the points count is published, not the profile itself.
                this.viewModel.redemptionState.l(new Resource<>(points, Status.Success, null, 4));
                return;
            default:
                return;
        }
    }
}
