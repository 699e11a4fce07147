package app.home.view;

import android.content.Context;
import android.view.View;

import app.auth.TokenManager;
import app.base.Resource;
import app.base.Status;
import app.home.viewmodel.LoadStateObserver;
import app.home.viewmodel.OffersViewModel;

import androidx.lifecycle.LifecycleOwner;

public final class RetryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

  @Override
    public final void onClick(View it) {
        OffersViewModel viewModel = this.fragment.getViewModel();
        Context context = this.fragment.requireContext();
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();

        // Fails before any stored status is read when TokenManager was never initialized.
        if (!TokenManager.initialized) {
            throw RetryClickListener.<RuntimeException>sneakyThrow(new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS"));
        }
        // An empty stored status has to be requested first
        Integer status;
        // A non-empty status must be an integer string, or parseInt throws NumberFormatException.
        if (TokenManager.accountStatus.length() == 0) {
            status = null;
        } else {
            status = Integer.parseInt(TokenManager.accountStatus);
        }
        if (status != null) {
            // A stored status is posted straight as Success, with no network request.
            viewModel.orderNowState.postValue(new Resource<>(status, Status.Success, null, 4));
        } else {
            // With no stored status, it is fetched and the result is observed for the view's
            // lifecycle, by one observer however often the tap is repeated.
            viewModel.statusRequest.removeObservers(viewLifecycleOwner);
            viewModel.statusRequest.load();
            viewModel.statusRequest.observe(viewLifecycleOwner, new LoadStateObserver<>(viewModel, context));
        }

    }


    public RetryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
