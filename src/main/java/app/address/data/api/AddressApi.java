package app.address.data.api;

import app.address.model.Address;
import app.address.model.AddressesResponse;

import com.syderel.sa.main.userProfile.model.CitiesResponse;

import o.d;
import app.marker.o_2;
import app.marker.s;

/**
 * Paths are relative to the repository's base URL; {id} is filled from the id argument.
 */
public abstract interface AddressApi
{
  @o_2("region/dropdown/list/for/addresses")
  public abstract d<CitiesResponse> getCities();
  
  @o_2("addresses/list")
  public abstract d<AddressesResponse> getAddresses();
  
  /**
   * Save and delete return untyped bodies, and both are tracked through saveResultLive.
   */
  @o_2("addresses/{id}/save")
  public abstract d<Object> saveAddress(@s("id") int id, @o.h0.a Address address);
  
  @o_2("addresses/{id}/delete")
  public abstract d<Object> deleteAddress(@s("id") int id);
}
