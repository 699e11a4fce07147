/*
 * Gson envelope for the reply to a redeem request: data carries the result and errors carries an
 * error object. Only data has a getter; errors is read only by equals, hashCode and toString.
 */
package app.rewards.model;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response to a reward redeem request.
 */
public final class RewardRedeemResponse {

    @SerializedName ("data")    private RewardRedeemResult data;
    @SerializedName ("errors")  private Error errors;

    public final RewardRedeemResult getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardRedeemResponse)) {
            return false;
        }
        RewardRedeemResponse rewardRedeemResponse = (RewardRedeemResponse) obj;
        if (!Intrinsics.areEqual(this.data, rewardRedeemResponse.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.errors, rewardRedeemResponse.errors);
    }

    /**
     * Null parts count as 0. Example: data null and errors null gives 0; data present and errors
     * null gives data.hashCode() * 31.
     */
    @Override
    public int hashCode() {
        RewardRedeemResult rewardRedeemResult = this.data;
        int i2 = 0;
        int hashCode = (rewardRedeemResult == null ? 0 : rewardRedeemResult.hashCode()) * 31;
        Error error = this.errors;
        if (error != null) {
            i2 = error.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        // The data field is printed under the label response, not data.
        StringBuilder n2 = helpers.Outlines.newBuilder("RewardRedeemResponse(response=");
        n2.append(this.data);
        n2.append(", errors=");
        n2.append(this.errors);
        n2.append(')');
        return n2.toString();
    }
}
