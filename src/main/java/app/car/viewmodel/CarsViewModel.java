/*
 * Gives the cars screen the car repository's three LiveData objects. cars, carDataList and
 * carAction are the repository's own carsLiveData, brandsLiveData and saveLiveData, so a load
 * triggered on the repository updates observers attached here.
 */
package app.car.viewmodel;

import androidx.lifecycle.ViewModel;

import app.auth.TokenManager;
import app.base.ResourceLiveData;
import app.car.model.CarDataList;
import app.car.model.CarResponse;
import app.car.repository.CarRepository;

public final class CarsViewModel extends ViewModel {

    public final CarRepository repository;

    public final ResourceLiveData<CarResponse> cars;

    public final ResourceLiveData<CarDataList> carDataList;

    public final ResourceLiveData<Object> carAction;

    public CarsViewModel() throws Exception {
        // Construction fails with an exception unless TokenManager has been initialized. The
        // repository is built with the token read at that moment.
        if (!TokenManager.initialized) {
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        }
        String str = TokenManager.token;
        this.repository = new CarRepository(str);
        this.cars = this.repository.carsLiveData;
        this.carDataList = this.repository.brandsLiveData;
        this.carAction = this.repository.saveLiveData;
    }
}
