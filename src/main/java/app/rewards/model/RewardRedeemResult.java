/*
 * Gson-mapped outcome of a redeem request: display texts, a reward code, a confirmation code, a
 * numeric value, two flags from the backend saying whether each code should be shown, and a page
 * number kept as text. Every field has a getter. Equality, hashing and the text form cover all ten
 * fields.
 */
package app.rewards.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents reward item in a response to redeem request.
 */
public final class RewardRedeemResult {

    @SerializedName ("message")  private String message;
    @SerializedName ("reward_title")   private String rewardTitle;
    @SerializedName ("reward_code")    private String rewardCode;
    @SerializedName ("reward_value")   private Integer rewardValue;
    @SerializedName ("reward_message")  private String rewardMessage;
    @SerializedName ("confirmation_code")  private String confirmationCode;
    @SerializedName ("warning_message")  private String warningMessage;
    /**
     * These two flags are primitives, so a missing key leaves them false rather than null; every
     * other field stays null when its key is absent.
     */
    @SerializedName ("show_reward_code") private boolean showRewardCode;
    @SerializedName ("show_confirmation_code") private boolean showConfirmationCode;
    /**
     * Kept as a String and never parsed here, so any numeric meaning is left to the caller.
     */
    @SerializedName ("page_number") private String pageNumber;

    public final String getRewardCode() {
        return rewardCode;
    }

    public final String getConfirmationCode() {
        return confirmationCode;
    }

    public final String getMessage() {
        return message;
    }

    public final String getRewardMessage() {
        return rewardMessage;
    }

    public final String getPageNumber() {
        return pageNumber;
    }

    /**
     * Compares the fields in declaration order: references via Intrinsics.areEqual, where two
     * nulls are equal, and the two flags with ==. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardRedeemResult)) {
            return false;
        }
        RewardRedeemResult rewardRedeemResult = (RewardRedeemResult) obj;
        if (!Intrinsics.areEqual(this.message, rewardRedeemResult.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardTitle, rewardRedeemResult.rewardTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardCode, rewardRedeemResult.rewardCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardValue, rewardRedeemResult.rewardValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardMessage, rewardRedeemResult.rewardMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmationCode, rewardRedeemResult.confirmationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.warningMessage, rewardRedeemResult.warningMessage)) {
            return false;
        }
        if (this.showRewardCode != rewardRedeemResult.showRewardCode) {
            return false;
        }
        if (this.showConfirmationCode != rewardRedeemResult.showConfirmationCode) {
            return false;
        }
        return Intrinsics.areEqual(this.pageNumber, rewardRedeemResult.pageNumber);
    }

    public final boolean isShowRewardCode() {
        return this.showRewardCode;
    }

    public final boolean isShowConfirmationCode() {
        return this.showConfirmationCode;
    }

    public final String getRewardTitle() {
        return rewardTitle;
    }

    /**
     * Uses the same chain as the other models: add each field's hash, with null as 0, then
     * multiply by 31; flags add 1 or 0. Example: only showRewardCode true gives (0+1)*31 = 31,
     * then (31+0)*31 = 961, then 961 + 0 = 961.
     */
    @Override
    public int hashCode() {
        String str = this.message;
        int i2 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.rewardTitle;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.rewardCode;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.rewardValue;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        String str4 = this.rewardMessage;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.confirmationCode;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.warningMessage;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        int i6 = (hashCode7 + (this.showRewardCode ? 1 : 0)) * 31;
        int i7 = (i6 + (this.showConfirmationCode ? 1 : 0)) * 31;
        String str7 = this.pageNumber;
        if (str7 != null) {
            i2 = str7.hashCode();
        }
        return i7 + i2;
    }

    public final Integer getRewardValue() {
        return this.rewardValue;
    }

    public final String getWarningMessage() {
        return this.warningMessage;
    }

    /**
     * The labels do not follow the field names: rewardMessage prints as offerMessage, rewardCode
     * as code, pageNumber as pageNum.
     */
    @Override
    public String toString() {
        StringBuilder n2 = helpers.Outlines.newBuilder("RewardRedeemResult(message=");
        n2.append(this.message);
        n2.append(", title=");
        n2.append(this.rewardTitle);
        n2.append(", code=");
        n2.append(this.rewardCode);
        n2.append(", value=");
        n2.append(this.rewardValue);
        n2.append(", offerMessage=");
        n2.append(this.rewardMessage);
        n2.append(", confirmationCode=");
        n2.append(this.confirmationCode);
        n2.append(", warningMessage=");
        n2.append(this.warningMessage);
        n2.append(", showCode=");
        n2.append(this.showRewardCode);
        n2.append(", showConfirmationCode=");
        n2.append(this.showConfirmationCode);
        n2.append(", pageNum=");
        return helpers.Outlines.appendAndClose(n2, this.pageNumber, ')');
    }
}
