/*
 * Middle layer of the list reply that maps the addresses_list key; AddressesResponse unwraps it in
 * getAddresses. Equality and hash depend on the list alone, so two wrappers with equal lists
 * match.
 */
package app.address.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedAddresses
{
  @SerializedName("addresses_list")
  private List<Address> addresses;
  
  public final List<Address> getAddresses()
  {
    return this.addresses;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WrappedAddresses)) {
      return false;
    }
    WrappedAddresses wrapped = (WrappedAddresses)other;
    return Intrinsics.areEqual(this.addresses, wrapped.addresses);
  }
  
  @Override
  public final int hashCode()
  {
    // A missing list hashes to 0, which agrees with equals treating two null lists as equal.
    return this.addresses == null ? 0 : this.addresses.hashCode();
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("WrappedAddresses(addresses=");
    builder.append(this.addresses);
    builder.append(')');
    return builder.toString();
  }
}
