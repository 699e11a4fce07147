/*
 * Retrofit interface for the car endpoints, all sent as POST: brand and color dropdown data, the
 * car list, saving a car and deleting one by id.
 */
package app.car.api;

import app.car.model.CarDataList;
import app.car.model.CarDetails;
import app.car.model.CarResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CarApi {

    // Brand and color
    @POST("cars/brands/colors/dropdown/list")
    Call<CarDataList> fetchBrandsColors();

    // Car
    @POST("cars/list")
    Call<CarResponse> listCars();

    /**
     * The path segment is fixed at 0; the car itself travels as the JSON body.
     */
    @POST("cars/0/save")
    Call<Object> saveCar(@Body CarDetails car);

    @POST("cars/{id}/delete")
    Call<Object> deleteCar(@Path("id") int id);

}
