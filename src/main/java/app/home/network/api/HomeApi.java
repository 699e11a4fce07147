package app.home.network.api;

import com.syderel.sa.main.home.model.HomeResponse;

import o.d;
import app.marker.o_2;

public interface HomeApi {

    /**
     * Relative path, resolved against the base URL set in HomeRepository.
     */
    @o_2("user/home/page")
    d<HomeResponse> a();
}
