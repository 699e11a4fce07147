/*
 * Declares two Retrofit POST calls: one sends a language and a token as form fields, the other
 * sends no fields at all.
 */
package app.messaging;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FcmTokenService {
    @FormUrlEncoded
    @POST("user/update/fcm/token")
    Call<Object> updateFcmToken(@Field("lang") String lang, @Field("fcm_token") String token);

    @POST("user/remove/fcm/token")
    Call<Object> removeFcmToken();
}
