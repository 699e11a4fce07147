/*
 * Gson envelope for the reward list reply: data holds the wrapped list and the user's point total,
 * and errors holds an error object. getRewards reaches through data so callers need not unwrap it
 * themselves.
 */
package app.rewards.model;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Main reward object in the response.
 */
public final class RewardResponse {

    @SerializedName ("data")    private WrappedRewards data;
    @SerializedName ("errors")  private Error errors;

    /**
     * Returns null when data is absent, and also when data is present but its list key was
     * missing, so a null result does not tell which level was empty.
     */
    public final List<Reward> getRewards() {
        WrappedRewards wrappedRewards = this.data;
        if (wrappedRewards != null) {
            return wrappedRewards.getRewards();
        }
        return null;
    }

    public final WrappedRewards getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardResponse)) {
            return false;
        }
        RewardResponse rewardResponse = (RewardResponse) obj;
        if (!Intrinsics.areEqual(this.data, rewardResponse.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.errors, rewardResponse.errors);
    }

    /**
     * Null parts count as 0. Example: both null gives 0; only errors present gives
     * errors.hashCode().
     */
    @Override
    public int hashCode() {
        WrappedRewards wrappedRewards = this.data;
        int i2 = 0;
        int hashCode = (wrappedRewards == null ? 0 : wrappedRewards.hashCode()) * 31;
        Error error = this.errors;
        if (error != null) {
            i2 = error.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        StringBuilder n2 = helpers.Outlines.newBuilder("RewardResponse(wrapped=");
        n2.append(this.data);
        n2.append(", errors=");
        n2.append(this.errors);
        n2.append(')');
        return n2.toString();
    }
}
