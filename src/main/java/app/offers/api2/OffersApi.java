package app.offers.api2;

import com.syderel.sa.main.offers.model.OfferRedeemResponse;
import com.syderel.sa.main.offers.model.OfferResponse;
import com.syderel.sa.main.offers.model.OffersResponse;

import o.d;
import app.marker.c;
import app.marker.e;
import app.marker.o_2;
import app.marker.s;

/**
 * Every call returns a d of its response type; only redeem carries a store code besides the offer
 * id.
 */
public interface OffersApi {

    @o_2("offers/list")
    d<OffersResponse> listOffers();

    @o_2("offers/{Id}/details")
    d<OfferResponse> offerDetails(@s("Id") int id);

    @e
    @o_2("offers/{Id}/redeem")
    d<OfferRedeemResponse> redeemOffer(@s("Id") int id, @c("store_code") int code);

}
