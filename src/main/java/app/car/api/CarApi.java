package app.car.api;

import app.car.model.CarDataList;
import app.car.model.CarDetails;
import app.car.model.CarResponse;

import o.d;
import app.marker.o_2;
import app.marker.s;

public interface CarApi {

    // Brand and color
    @o_2("cars/brands/colors/dropdown/list")
    d<CarDataList> fetchBrandsColors();

    // Car
    @o_2("cars/list")
    d<CarResponse> listCars();

    /**
     * The id segment is fixed at 0 here, while delete takes its id from the caller.
     */
    @o_2("cars/0/save")
    d<Object> saveCar(@o.h0.a CarDetails car);

    @o_2("cars/{id}/delete")
    d<Object> deleteCar(@s("id") int id);

}
