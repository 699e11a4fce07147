/*
 * Holds one note attached to an order, its text and creation time as strings taken straight from
 * JSON; only the text has a getter, while both fields take part in equality, hashing and the
 * string form.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderNote {

    @SerializedName("notes")
    private String notes;

    @SerializedName("created_at")
    private String createdAt;

    public final String getNotes() {
        return this.notes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderNote)) {
            return false;
        }
        OrderNote other = (OrderNote) obj;
        if (!Intrinsics.areEqual(this.notes, other.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is notes hash * 31 + createdAt hash, with 0 for null; notes "a" (hash 97) with no
     * timestamp gives 97*31 + 0 = 3007.
     */
    @Override
    public final int hashCode() {
        String str = this.notes;
        int i = 0;
        int result = str != null ? str.hashCode() : 0;
        String str2 = this.createdAt;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return (result * 31) + i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OrderNote(notes=").append(this.notes).append(", createdAt=").append(this.createdAt).append(')').toString();
    }

}
