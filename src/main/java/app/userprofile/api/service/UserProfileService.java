package app.userprofile.api.service;

import com.syderel.sa.main.userProfile.model.CitiesResponse;
import com.syderel.sa.main.userProfile.model.CountriesResponse;
import com.syderel.sa.main.userProfile.model.PromoCodeResponse;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import java.util.HashMap;

import o.d;
import app.marker.a;
import app.marker.c;
import app.marker.e;
import app.marker.o_2;

public interface UserProfileService {

    @e
    @o_2 ("user/update")
    d<UserProfileResponse> updateUserProfile(
            @c ("full_name")    String             fullName,
            @c ("email")        String             email,
            @c ("gender")       String             gender,
            @c ("birth_date")   String             birthdate,
            @c ("nationality_id")   Integer             nationalityId,
            @c ("region_id")    Integer             regionId
    );

    @o_2 ("user/details")
    d<UserProfileResponse> fetchUserDetails();

    @o_2 ("countries/dropdown/list")
    d<CountriesResponse> fetchCountries();

    @o_2 ("region/dropdown/list")
    d<CitiesResponse> fetchCities();

    @o_2 ("promo/code/activate")
    d<PromoCodeResponse> activatePromoCode(@a HashMap<String, String> params);
}
