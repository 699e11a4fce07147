package app.offers.api2;

import com.syderel.sa.main.offers.model.OfferRedeemResponse;
import com.syderel.sa.main.offers.model.OfferResponse;
import com.syderel.sa.main.offers.model.OffersResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Every call returns a Call of its response type; only redeem carries a store code besides the offer
 * id.
 */
public interface OffersApi {

    @POST("offers/list")
    Call<OffersResponse> listOffers();

    @POST("offers/{Id}/details")
    Call<OfferResponse> offerDetails(@Path("Id") int id);

    @FormUrlEncoded
    @POST("offers/{Id}/redeem")
    Call<OfferRedeemResponse> redeemOffer(@Path("Id") int id, @Field("store_code") int code);

}
