/*
 * Turns each Resource emission of a user-profile request into a Resource<Integer> on the view
 * model's checkoutState. Loading and Error are forwarded with no data, and Error keeps the
 * source's error message. On Success it launches cartAccountDetailsCoroutine on the main
 * dispatcher with the same resource, then publishes the account status from the response's user
 * details. Because setValue is used, onChanged has to run on the main thread, which is where
 * LiveData delivers to observers.
 */
package app.cart.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.syderel.sa.main.userProfile.model.UserDetails;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import app.base.Resource;
import app.base.Status;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class CheckOutObserver<T> implements Observer<T> {

  public final CheckOutViewModel viewModel;
  public final Context context;

  @Override
  public final void onChanged(T value) {
    // The cast assumes the observed LiveData emits Resource values; any other type throws
    // ClassCastException here.
    Resource resource = (Resource) value;
    switch ((Status) resource.status) {
      case Loading:
        this.viewModel.checkoutState
            .setValue(new Resource<>(null, Status.Loading, null, 5));
        break;
      case Success:
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // launch returns without waiting, so the checkoutState value below is set before the
        // coroutine body has finished.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (s, c) -> CartAccountDetailsCoroutineKt.cartAccountDetailsCoroutine(this.viewModel, this.context, resource, c));
        MutableLiveData<Resource<Integer>> state = this.viewModel.checkoutState;
        UserProfileResponse response = (UserProfileResponse) resource.data;
        UserDetails details;
        Integer accountStatus;
        // For example, a response whose user details carry account status 2 yields Success with
        // data 2, while a null response yields Error with the source's message.
        if (response != null && (details = response.getUserDetails()) != null) {
          accountStatus = details.getAccountStatus();
        } else {
          accountStatus = null;
        }
        // A response without user details or account status is reported as an error.
        if (accountStatus == null) {
          state.setValue(new Resource<>(null, Status.Error, (String) resource.errorMessage, 1));
          break;
        }
        state.setValue(new Resource<>(accountStatus, Status.Success, null, 4));
        break;
      case Error:
        this.viewModel.checkoutState
            .setValue(new Resource<>(null, Status.Error, (String) resource.errorMessage, 1));
        break;
    }
  }

  public CheckOutObserver(CheckOutViewModel viewModel, Context context) {
    this.viewModel = viewModel;
    this.context = context;
  }

}
