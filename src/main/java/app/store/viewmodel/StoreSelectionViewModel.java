/*
 * Holds what a store-selection screen needs: a menu resource for the chosen store and the cart.
 * The constructor builds a cart manager and an API client from TokenManager's token, and it fails
 * unless TokenManager was initialized first. selectStore then points the shared menu cache at a
 * fetch keyed by the store's code, and loads that fetch along with the cart.
 */
package app.store.viewmodel;

import com.syderel.sa.main.stores.model.Store;

import app.auth.TokenManager;
import app.base.ResourceLiveData;
import app.cart.repository.CartManager;
import app.cart.repository.CartRepository;
import app.menu.model.OrderMenuResponse;
import ordering.api.ApiClient;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class StoreSelectionViewModel extends ViewModel {

    public final CartManager authRepository;
    public final ApiClient storeRemote;
    public final ResourceLiveData<OrderMenuResponse> storesData;
    public final CartRepository cartSource;
    public final MutableLiveData<Integer> pendingCount;

    public StoreSelectionViewModel() throws Exception {
        // The check throws from the constructor, so this view model cannot be created before
        // TokenManager is initialized. The check is repeated before each client is built.
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        String token = TokenManager.token;
        this.authRepository = new CartManager(token);
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        this.storeRemote = new ApiClient(TokenManager.token);
        // This is the same object as storeRemote.cache, so observers of it see the loads
        // started in selectStore.
        this.storesData = this.storeRemote.cache;
        this.cartSource = this.authRepository.cartRepository;
        // pendingCount starts at 0, and nothing in this class changes it.
        this.pendingCount = new MutableLiveData<>(0);
    }

    public final void selectStore(Store store) {
        String storeCode = store.getCode();
        // A store without a code throws here, before any request is made.
        Intrinsics.checkNotNull(storeCode);

        HashMap<String, String> map = new HashMap<>();
        map.put("store_code", storeCode);
        // The call must be set before load so that load runs this store's fetch. The request map
        // holds the single key store_code.
        this.storeRemote.cache.setCall(this.storeRemote.service.fetchMenu(map));
        this.storeRemote.cache.load();
        // The cart is loaded from the cart manager's repository after the menu load starts.
        this.cartSource.load();

    }
}
