/*
 * Payload of a redemption reply, mapped by Gson from snake_case keys and exposed unchanged through
 * one getter per field. The two booleans tell whether the offer code and the confirmation code
 * should be shown; they are primitives, so a missing key or a JSON null leaves them false. equals,
 * hashCode and toString all walk the fields in the same order, starting with message, which
 * differs from the declaration order.
 */
package com.syderel.sa.main.offers.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfferRedeemResult {
    @SerializedName("confirmation_code")
    private String confirmationCode;
    @SerializedName("message")
    private String message;
    /**
     * Unlike the text code in Offer, this key is read as a number into a boxed Integer. It is null
     * when the key is absent, and a non-numeric value makes Gson fail the whole parse.
     */
    @SerializedName("offer_code")
    private Integer offerCode;
    @SerializedName("offer_message")
    private String offerMessage;
    @SerializedName("offer_title")
    private String offerTitle;
    @SerializedName("offer_value")
    private String offerValue;
    /**
     * Stored as text, so a caller that needs a number has to parse it and handle bad input itself.
     */
    @SerializedName("page_number")
    private String pageNum;
    /**
     * Gson never assigns null to a primitive field, so this flag, like showConfirmationCode,
     * defaults to false when the server omits it.
     */
    @SerializedName("show_offer_code")
    private boolean showCode;
    @SerializedName("show_confirmation_code")
    private boolean showConfirmationCode;
    @SerializedName("warning_message")
    private String warningMessage;

    public final String getConfirmationCode() {
        return this.confirmationCode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getOfferCode() {
        return this.offerCode;
    }

    public final String getOfferMessage() {
        return this.offerMessage;
    }

    public final String getOfferTitle() {
        return this.offerTitle;
    }

    public final String getOfferValue() {
        return this.offerValue;
    }

    public final String getPageNum() {
        return this.pageNum;
    }

    public final boolean getShowCode() {
        return this.showCode;
    }

    public final boolean getShowConfirmationCode() {
        return this.showConfirmationCode;
    }

    public final String getWarningMessage() {
        return this.warningMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OfferRedeemResult) {
                OfferRedeemResult offerRedeemResult = (OfferRedeemResult) o;
                // Reference fields are compared null-safely through Intrinsics.areEqual and the
                // two flags with ==; the result is true only if all ten match.
                if (Intrinsics.areEqual(this.message, offerRedeemResult.message) && Intrinsics.areEqual(this.offerTitle, offerRedeemResult.offerTitle) && Intrinsics.areEqual(this.offerMessage, offerRedeemResult.offerMessage) && Intrinsics.areEqual(this.offerValue, offerRedeemResult.offerValue) && Intrinsics.areEqual(this.offerCode, offerRedeemResult.offerCode) && Intrinsics.areEqual(this.confirmationCode, offerRedeemResult.confirmationCode) && Intrinsics.areEqual(this.warningMessage, offerRedeemResult.warningMessage) && this.showCode == offerRedeemResult.showCode && this.showConfirmationCode == offerRedeemResult.showConfirmationCode && Intrinsics.areEqual(this.pageNum, offerRedeemResult.pageNum)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = this.message;
        int hash = (message != null ? message.hashCode() : 0) * 31;
        String offerTitle = this.offerTitle;
        hash = (hash + (offerTitle != null ? offerTitle.hashCode() : 0)) * 31;
        String offerMessage = this.offerMessage;
        hash = (hash + (offerMessage != null ? offerMessage.hashCode() : 0)) * 31;
        String offerValue = this.offerValue;
        hash = (hash + (offerValue != null ? offerValue.hashCode() : 0)) * 31;
        Integer offerCode = this.offerCode;
        hash = (hash + (offerCode != null ? offerCode.hashCode() : 0)) * 31;
        String confirmationCode = this.confirmationCode;
        hash = (hash + (confirmationCode != null ? confirmationCode.hashCode() : 0)) * 31;
        String warningMessage = this.warningMessage;
        hash = (hash + (warningMessage != null ? warningMessage.hashCode() : 0)) * 31;
        hash = (hash + (this.showCode ? 1 : 0)) * 31;
        hash = (hash + (this.showConfirmationCode ? 1 : 0)) * 31;
        String pageNum = this.pageNum;
        return hash + (pageNum != null ? pageNum.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the fields in the same order that equals and hashCode use, not in declaration
        // order.
        StringBuilder builder = new StringBuilder("OfferRedeemResult(message=");
        builder.append(this.message);
        builder.append(", offerTitle=");
        builder.append(this.offerTitle);
        builder.append(", offerMessage=");
        builder.append(this.offerMessage);
        builder.append(", offerValue=");
        builder.append(this.offerValue);
        builder.append(", offerCode=");
        builder.append(this.offerCode);
        builder.append(", confirmationCode=");
        builder.append(this.confirmationCode);
        builder.append(", warningMessage=");
        builder.append(this.warningMessage);
        builder.append(", showCode=");
        builder.append(this.showCode);
        builder.append(", showConfirmationCode=");
        builder.append(this.showConfirmationCode);
        builder.append(", pageNum=");
        builder.append(this.pageNum);
        builder.append(")");
        return builder.toString();
    }
}
