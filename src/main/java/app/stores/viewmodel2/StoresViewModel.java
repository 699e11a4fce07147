/*
 * Gives the stores screen access to store data. The constructor builds a StoresRepository from the
 * token held by TokenManager and exposes that repository's two LiveData objects directly, so the
 * view model and the repository share the same instances. TokenManager.initialize must have run
 * before construction, or the constructor throws. getStores reads the current store list
 * synchronously from the stores LiveData.
 */
package app.stores.viewmodel2;

import app.auth.TokenManager;
import app.base.Resource;
import app.base.ResourceLiveData;
import app.stores.data.StoresRepository;

import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.StoreDetailsResponse;
import com.syderel.sa.main.stores.model.StoresResponse;

import androidx.lifecycle.ViewModel;

import java.util.List;

public final class StoresViewModel extends ViewModel {

    public final ResourceLiveData<StoreDetailsResponse> detailsLiveData;

    public final ResourceLiveData<StoresResponse> storesLiveData;

    public StoresRepository repository;


    public StoresViewModel() throws Exception {

        if(!TokenManager.initialized){

            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");

        }


        // The token is read once here, so a later change to TokenManager.token does not reach this
        // repository.
        this.repository = new StoresRepository(TokenManager.token);

        detailsLiveData = repository.storeDetailsLiveData;

        storesLiveData = repository.storesLiveData;

    }

    public final List<Store> getStores() {

        Resource value = storesLiveData.getValue();

        // Returns null both before the LiveData has emitted anything and when the latest Resource
        // has no data, so callers must null-check the result.
        if(value == null) return null;

        StoresResponse data = (StoresResponse) value.data;

        if (data == null) return null;

        return data.getStores();
    }
}
