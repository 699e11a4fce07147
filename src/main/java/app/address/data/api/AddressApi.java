/*
 * Declares the four address endpoints, all sent as POST, which Retrofit turns into calls in
 * AddressRepository.
 */
package app.address.data.api;

import app.address.model.Address;
import app.address.model.AddressesResponse;

import com.syderel.sa.main.userProfile.model.CitiesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public abstract interface AddressApi
{
  @POST("region/dropdown/list/for/addresses")
  public abstract Call<CitiesResponse> getCities();
  
  @POST("addresses/list")
  public abstract Call<AddressesResponse> getAddresses();
  
  /**
   * The id goes into the URL path and the Address is sent as a Gson JSON body; a new Address
   * carries id 0.
   */
  @POST("addresses/{id}/save")
  public abstract Call<Object> saveAddress(@Path("id") int id, @Body Address address);
  
  @POST("addresses/{id}/delete")
  public abstract Call<Object> deleteAddress(@Path("id") int id);
}
