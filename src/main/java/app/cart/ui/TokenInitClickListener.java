/*
 * Resolves the account status when tapped and feeds it to the cart's view model. If TokenManager
 * is ready and accountStatus is numeric, the number goes straight into checkoutState. If
 * accountStatus is empty, a userProfile load starts and a CheckOutObserver watches it. Without
 * initialization the tap throws.
 */
package app.cart.ui;

import android.view.View;

import app.auth.TokenManager;
import app.base.Resource;
import app.base.Status;
import app.cart.viewmodel.CheckOutObserver;
import app.cart.viewmodel.CheckOutViewModel;

import com.syderel.sa.main.cart.view.CartActivity;

public final class TokenInitClickListener implements View.OnClickListener {
    public final CartActivity activity;

    // Reused on every tap so the profile is observed by a single observer.
    @SuppressWarnings("rawtypes")
    private CheckOutObserver profileObserver;

    public TokenInitClickListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        CartActivity cartActivity = this.activity;
        CheckOutViewModel viewModel = cartActivity.getViewModel();
        if (TokenManager.initialized) {
            Integer num = null;
            // Example: accountStatus "2" gives num 2, and a Resource is built from 2 with
            // Status.Success. A value that is not empty but not numeric makes parseInt throw
            // NumberFormatException.
            if (!(TokenManager.accountStatus.length() == 0)) {
                num = Integer.valueOf(Integer.parseInt(TokenManager.accountStatus));
            }
            if (num != null) {
                viewModel.checkoutState.setValue(new Resource(num.intValue(), Status.Success, null, 4));
                return;
            }
            // Loads userProfile, then observes it with the cart activity as lifecycle owner.
            viewModel.userProfile.load();
            if (profileObserver == null) {
                profileObserver = new CheckOutObserver<>(viewModel, cartActivity);
            }
            viewModel.userProfile.observe(cartActivity, profileObserver);
            return;
        }
        // sneakyThrow never returns. The throw keyword here only satisfies the compiler, and the
        // checked Exception leaves onClick without being declared.
        throw sneakyThrow(new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS"));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same exception object is thrown unchanged.
        throw (T) thrown;
    }
}
