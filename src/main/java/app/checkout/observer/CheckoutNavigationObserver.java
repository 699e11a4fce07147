/*
 * Reacts to each status of the order-placement resource for CheckoutActivity. The first status
 * shows the loading state, and the second hides it and shows an error dialog. The third clears the
 * cart, copies the loading flag into the application-wide error state and opens
 * SuccessOrderingActivity. The order number passed on comes from the returned order details, or
 * else from the activity's addressLabel, which CheckoutViewObserver fills from the earlier
 * checkout response.
 */
package app.checkout.observer;

import android.content.Intent;

import app.base.EmptyCallback;
import app.base.Resource;
import app.checkout.viewmodel.CheckoutViewModel;
import app.checkout.viewmodel.ClearCartCoroutineKt;
import app.order.model.OrderDetailsResponse;
import app.order.model.OrderSummary;

import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.R;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.main.orderNow.successOrder.SuccessOrderingActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class CheckoutNavigationObserver<T> implements Observer<T> {
    public final CheckoutActivity activity;

    public CheckoutNavigationObserver(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        // The cast assumes every observed value is a Resource. The branch is chosen by the
        // position of its status constant, so reordering that enum changes which branch runs.
        Resource resource = (Resource) t;
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            CheckoutActivity checkoutActivity = this.activity;
            int noResult = CheckoutActivity.NO_RESULT;
            checkoutActivity.setLoading(true, true);
        } else if (ordinal == 1) {
            CheckoutActivity checkoutActivity = this.activity;
            int noResult = CheckoutActivity.NO_RESULT;
            checkoutActivity.setLoading(false, true);
            CheckoutActivity errorActivity = this.activity;
            String message = resource.errorMessage;
            // A null error message falls back to the localized generic text, so the dialog always
            // gets a non-null string.
            if (message == null) {
                message = errorActivity.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
            }
            errorActivity.showErrorDialog(message, EmptyCallback.INSTANCE);
        } else if (ordinal == 2) {
            CheckoutActivity checkoutActivity = this.activity;
            int noResult = CheckoutActivity.NO_RESULT;
            checkoutActivity.setLoading(false, true);
            CheckoutViewModel viewModel = this.activity.getViewModel();
            CheckoutActivity context = this.activity;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(context, "context");
            // The cart is first cleared synchronously through the CartManager. Then
            // clearCartCoroutine runs in a new coroutine scope created here on the IO dispatcher,
            // and launch returns at once, so the navigation below does not wait for it.
            viewModel.checkoutRepository.clearCart();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ClearCartCoroutineKt.clearCartCoroutine(viewModel, context, c));
            SydeRelApplication sydeRelApplication = SydeRelApplication.instance;
            // setValue rather than postValue fits here because LiveData calls onChanged on the
            // main thread. The value copied is the activity's current isLoadingVisible flag.
            SydeRelApplication.errorState.setValue(Boolean.valueOf(this.activity.isLoadingVisible));
            Intent intent = new Intent(this.activity, SuccessOrderingActivity.class);
            // Store_title is forwarded from the intent that started the checkout screen; if it was
            // absent, the extra is stored as null.
            intent.putExtra("Store_title", this.activity.getIntent().getStringExtra("Store_title"));
            OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) resource.data;
            OrderSummary orderSummary;
            String orderNumber;
            // A null response, null order details or null order number all fall back to
            // addressLabel. For example, details whose order number is null send the number kept
            // from the checkout response, which is itself null if that response had none.
            if (orderDetailsResponse == null || (orderSummary = orderDetailsResponse.getOrderDetails()) == null || (orderNumber = orderSummary.getOrderNumber()) == null) {
                orderNumber = this.activity.addressLabel;
            }
            intent.putExtra("order_number", orderNumber);
            this.activity.startActivity(intent);
        }
    }
}
