/*
 * Turns each change of a resource holding a UserProfileResponse into an order-now state on the
 * view model. On the success path it also launches mainAccountDetailsCoroutine with the same
 * resource and context, and does not wait for it. Every result goes out through postValue, so this
 * observer may run off the main thread.
 */
package app.home.viewmodel;

import android.content.Context;

import app.base.Resource;
import app.base.Status;

import com.syderel.sa.main.userProfile.model.UserDetails;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoadStateObserver<T> implements Observer<T> {
    public final OffersViewModel viewModel;
    public final Context context;

    public LoadStateObserver(OffersViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onChanged(T t) {
        // Observed values must be Resources, or this cast throws ClassCastException.
        Resource resource = (Resource) t;
        // Dispatches on the status ordinal. Ordinal 0 posts Loading, 1 posts Error with the
        // source's message, and 2 publishes the account status. Any other ordinal posts nothing.
        switch (resource.status.ordinal()) {
            case 0:
                this.viewModel.orderNowState.postValue(new Resource<>(null, Status.Loading, null, 5));
                return;
            case 1:
                this.viewModel.orderNowState.postValue(new Resource<>(null, Status.Error, resource.errorMessage, 1));
                return;
            case 2:
                // A new IO scope is created on each such change, and the returned job isn't kept,
                // so nothing here cancels or awaits the coroutine.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> MainAccountDetailsCoroutineKt.mainAccountDetailsCoroutine(this.viewModel, this.context, resource, c));
                // A resource with null data leaves the status null and takes the error branch
                // below.
                UserProfileResponse userProfileResponse = (UserProfileResponse) resource.data;
                Integer accountStatus = null;
                if (userProfileResponse != null) {
                    UserDetails details = userProfileResponse.getUserDetails();
                    if (details != null) {
                        accountStatus = details.getAccountStatus();
                    }
                }
                // The account status is null when the response, its user details or their account
                // status are missing, which is reported as an error.
                if (accountStatus == null) {
                    this.viewModel.orderNowState.postValue(new Resource<>(null, Status.Error, resource.errorMessage, 1));
                    return;
                }
                // Only the account status is published, not the profile itself.
                this.viewModel.orderNowState.postValue(new Resource<>(accountStatus, Status.Success, null, 4));
                return;
            default:
                return;
        }
    }
}
