/*
 * ViewModel exposing the address list, save result and cities live data of an AddressRepository
 * built from the stored token. The constructor throws if TokenManager has not been initialized, so
 * that initialization must run before this ViewModel is created. The three fields reference the
 * repository's own holders rather than new ones.
 */
package app.cities.viewmodel;

import app.address.data.AddressRepository;
import app.address.model.AddressesResponse;
import app.auth.TokenManager;
import app.base.ResourceLiveData;

import com.syderel.sa.main.userProfile.model.CitiesResponse;

import androidx.lifecycle.ViewModel;

public final class CitiesViewModel extends ViewModel {

    public final ResourceLiveData<AddressesResponse> statusLiveData;
    public final ResourceLiveData<Object> resultLiveData;
    public final ResourceLiveData<CitiesResponse> citiesLiveData;

    public final AddressRepository repository;

    public CitiesViewModel() throws Exception {
        // fail fast if the token manager has not been initialized
        if(!TokenManager.initialized) throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");

        String token = TokenManager.token;
        repository = new AddressRepository(token);

        // Same objects as the repository's fields, so loads started through the repository show up
        // here.
        statusLiveData = repository.addressesLive;
        resultLiveData = repository.saveResultLive;
        citiesLiveData = repository.citiesLive;

    }

}
