/*
 * Exposes the order repository's result holders to the UI and starts order detail requests. The
 * constructor builds the repository from the token held by TokenManager, so TokenManager must be
 * initialized first. The four public fields are the same objects as the repository's holders, and
 * loadOrder acts on repository.orderDetails, which is the same object as orders. loadOrder chooses
 * between looking an order up by id and looking it up by order number.
 */
package app.order.viewmodel;

import com.syderel.sa.login.model.APIResponse;

import app.auth.TokenManager;
import app.base.ResourceLiveData;
import app.order.model.OrderDetailsResponse;
import app.order.model.OrderListResponse;
import app.order.repository.OrderRepository;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewModel extends ViewModel {
    public final OrderRepository repository;
    public final ResourceLiveData<OrderListResponse> menu;
    public final ResourceLiveData<OrderDetailsResponse> orders;
    public final ResourceLiveData<APIResponse> updateResult;
    public final ResourceLiveData<APIResponse> deleteResult;


    public OrderViewModel() throws Exception {
        if (!TokenManager.initialized) {
            throw new Exception(
                    "TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        String token = TokenManager.token;
        repository = new OrderRepository(token);
        menu = repository.orderList;
        orders = repository.orderDetails;
        updateResult = repository.updateResponse;
        deleteResult = repository.cancelResponse;

    }
    public static  void loadOrder(OrderViewModel viewModel, Integer orderId,String orderNumber, int defaults) {
        // bit 0 drops orderId, bit 1 drops orderNumber
        if ((defaults & 1) != 0) {
            orderId = null;
        }
        if ((defaults & 2) != 0) {
            orderNumber = null;
        }
        OrderRepository repository = viewModel.repository;
        // A null or empty order number falls back to the id. For example, defaults 2 with id 5 and
        // number "A1" loads by id 5; if there is no id either, checkNotNull throws.
        if(orderNumber == null || orderNumber.length() == 0 ) {
            Intrinsics.checkNotNull(orderId);
            int id = orderId;
            repository.orderDetails.setCall(repository.apiService.getOrderDetails(id));
            repository.orderDetails.load();

        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_number", orderNumber);
            repository.orderDetails.setCall(repository.apiService.getOrderDetailsByNumber(params));
            repository.orderDetails.load();
        }
    }

}
