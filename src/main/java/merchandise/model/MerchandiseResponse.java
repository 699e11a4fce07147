/*
 * Top-level JSON body of the menu request, holding an optional data wrapper and an errors object;
 * getProducts flattens the wrapper so callers get the product list or null.
 */
package merchandise.model;

import java.util.List;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MerchandiseResponse {

    @SerializedName("data")
    private MerchandiseWrapped data;

    @SerializedName("errors")
    private Error errors;

    public final List<MerchandiseProduct> getProducts() {
        MerchandiseWrapped merchandiseWrapped = this.data;
        // The result is null both when data is absent and when the wrapper holds no list; the menu
        // state handler treats both the same way.
        return (merchandiseWrapped != null) ? merchandiseWrapped.getMerchandiseProducts() : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MerchandiseResponse)) return false;

        MerchandiseResponse merchandiseResponse = (MerchandiseResponse)other;

        // Equality and hashing include the errors object alongside the data.
        if (!Intrinsics.areEqual((Object)this.data, (Object)merchandiseResponse.data)) return false;
        if (!Intrinsics.areEqual((Object)this.errors, (Object)merchandiseResponse.errors)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        MerchandiseResponse merchandiseResponse = this;
        // With both fields null the hash is 0.
        int hash = 0;

        {
            Object object1 = merchandiseResponse.data;
            int hashCode1 = ((object1 != null) ? object1.hashCode() : 0);
            hash = hash * 31 + hashCode1;
        }

        {
            Object object1 = merchandiseResponse.errors;
            int hashCode1 = ((object1 != null) ? object1.hashCode() : 0);
            hash = hash * 31 + hashCode1;
        }

        return hash;
    }

    @Override
    public String toString() {
        // The data field is printed under the label "wrapped".
        return "MerchandiseResponse(wrapped=" + this.data + ", errors=" + this.errors + ')';
    }

}
