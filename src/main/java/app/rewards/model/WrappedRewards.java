/*
 * Gson-mapped payload inside the reward list reply, holding the offers and the user's total
 * points. Equality and hashing cover both fields.
 */
package app.rewards.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper class for rewards.
 */
public final class WrappedRewards {

    /**
     * Comparing the list through Intrinsics.areEqual uses List.equals, which is order-sensitive
     * and element-wise. Rewards that differ only in their local redeeming flag therefore make two
     * wrappers unequal.
     */
    @SerializedName ("offers_points_list")  private List<Reward> rewards;
    @SerializedName ("total_user_points")   private Integer totalUserPoints;

    public final List<Reward> getRewards() {
        return this.rewards;
    }

    public final Integer getTotalUserPoints() {
        return this.totalUserPoints;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WrappedRewards)) {
            return false;
        }
        WrappedRewards wrappedRewards = (WrappedRewards) obj;
        if (!Intrinsics.areEqual(this.rewards, wrappedRewards.rewards)) {
            return false;
        }
        return Intrinsics.areEqual(this.totalUserPoints, wrappedRewards.totalUserPoints);
    }

    /**
     * Null parts count as 0. Example: an empty list and null points gives list.hashCode() * 31,
     * which for an empty List is 31.
     */
    @Override
    public int hashCode() {
        List<Reward> list = this.rewards;
        int i2 = 0;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        Integer num = this.totalUserPoints;
        if (num != null) {
            i2 = num.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        StringBuilder n2 = helpers.Outlines.newBuilder("WrappedRewards(rewards=");
        n2.append(this.rewards);
        n2.append(", userPoints=");
        n2.append(this.totalUserPoints);
        n2.append(')');
        return n2.toString();
    }
}
