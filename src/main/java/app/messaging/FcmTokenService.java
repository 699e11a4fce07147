package app.messaging;

import o.d;
import app.marker.c;
import app.marker.e;
import app.marker.o_2;

public interface FcmTokenService {
    @e
    @o_2("user/update/fcm/token")
    d<Object> updateFcmToken(@c("lang") String lang, @c("fcm_token") String token);

    /**
     * Takes no arguments, so the request carries no token or language.
     */
    @o_2("user/remove/fcm/token")
    d<Object> removeFcmToken();
}
