/*
 * JSON wrapper holding the merchandise product list under its own key; it adds nothing beyond
 * value equality and printing.
 */
package merchandise.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MerchandiseWrapped {

    @SerializedName("merchandise_products")
    private List<MerchandiseProduct> merchandiseProducts;

    public final List<MerchandiseProduct> getMerchandiseProducts() {
        return this.merchandiseProducts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MerchandiseWrapped)) return false;

        MerchandiseWrapped merchandiseWrapped = (MerchandiseWrapped)other;

        // List equality compares elements in order using product equals, so the same products in a
        // different order are unequal.
        if (!Intrinsics.areEqual((Object)this.merchandiseProducts, (Object)merchandiseWrapped.merchandiseProducts)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        MerchandiseWrapped merchandiseWrapped = this;
        int hash = 0;

        {
            Object object1 = merchandiseWrapped.merchandiseProducts;
            int hashCode1 = ((object1 != null) ? object1.hashCode() : 0);
            // Since the hash starts at 0, the result is the list's own hash, or 0 for a null list.
            hash = hash * 31 + hashCode1;
        }

        return hash;
    }

    @Override
    public String toString() {
        return "MerchandiseWrapped(merchandiseProducts=" + this.merchandiseProducts + ')';
    }

}
