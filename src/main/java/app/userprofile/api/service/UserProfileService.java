/*
 * Retrofit interface for the profile endpoints, relative to the base URL set on the Retrofit
 * builder; every method is a POST. Each method returns a Call that does nothing until executed.
 */
package app.userprofile.api.service;

import com.syderel.sa.main.userProfile.model.CitiesResponse;
import com.syderel.sa.main.userProfile.model.CountriesResponse;
import com.syderel.sa.main.userProfile.model.PromoCodeResponse;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserProfileService {

    @FormUrlEncoded
    @POST ("user/update")
    Call<UserProfileResponse> updateUserProfile(
            @Field ("full_name")    String             fullName,
            @Field ("email")        String             email,
            @Field ("gender")       String             gender,
            @Field ("birth_date")   String             birthdate,
            @Field ("nationality_id")   Integer             nationalityId,
            @Field ("region_id")    Integer             regionId
    );

    @POST ("user/details")
    Call<UserProfileResponse> fetchUserDetails();

    @POST ("countries/dropdown/list")
    Call<CountriesResponse> fetchCountries();

    @POST ("region/dropdown/list")
    Call<CitiesResponse> fetchCities();

    /**
     * The map is serialized as the request body by the converter the Retrofit builder was given.
     */
    @POST ("promo/code/activate")
    Call<PromoCodeResponse> activatePromoCode(@Body HashMap<String, String> params);
}
