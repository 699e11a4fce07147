/*
 * Gson shape of the address-list reply: a data object that holds the list, plus an errors object.
 * getAddresses reaches through data, so callers get null both when data is missing and when the
 * list inside it is missing.
 */
package app.address.model;

import com.google.gson.annotations.SerializedName;
import com.syderel.sa.login.model.Error;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressesResponse
{
  @SerializedName("data")
  private WrappedAddresses data;
  @SerializedName("errors")
  private Error errors;
  
  public final List<Address> getAddresses()
  {
    WrappedAddresses wrappedAddresses = this.data;
    if (wrappedAddresses != null) {
      return wrappedAddresses.getAddresses();
    }
    return null;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AddressesResponse)) {
      return false;
    }
    AddressesResponse response = (AddressesResponse)other;
    // Compares by value through the nested objects' own equals, and two nulls count as equal.
    if (!Intrinsics.areEqual(this.data, response.data)) {
      return false;
    }
    return Intrinsics.areEqual(this.errors, response.errors);
  }
  
  @Override
  public final int hashCode()
  {
    WrappedAddresses wrappedAddresses = this.data;
    int errorsHash = 0;
    int dataHash;
    if (wrappedAddresses == null) {
      dataHash = 0;
    } else {
      dataHash = wrappedAddresses.hashCode();
    }
    Error error = this.errors;
    if (error != null) {
      errorsHash = error.hashCode();
    }
    // Combines the hashes with a 31 multiplier: a data hash of 5 and an errors hash of 2 give 157,
    // and a null part counts as 0.
    return dataHash * 31 + errorsHash;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("AddressesResponse(wrapped=");
    builder.append(this.data);
    builder.append(", errors=");
    builder.append(this.errors);
    builder.append(')');
    return builder.toString();
  }
}
