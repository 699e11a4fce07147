/*
 * Gson model of one discount: a display flag, code, message, value and page number, each read from
 * its snake_case JSON key. MyDiscountActivity fills its screen from these getters, and equals and
 * hashCode compare all five fields.
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DiscountDetails {
    /**
     * Decides whether the code text is visible. An absent key leaves it false.
     */
    @SerializedName("show_discount_code")
    private boolean showDiscountCode;
    @SerializedName("discount_code")
    private String discountCode;
    @SerializedName("discount_message")
    private String discountMessage;
    @SerializedName("discount_value")
    private String discountValue;
    /**
     * Kept as text; null and empty both hide the page number view in MyDiscountActivity.
     */
    @SerializedName("page_number")
    private String pageNum;

    public final boolean getShowDiscountCode() {
        return this.showDiscountCode;
    }

    public final String getDiscountCode() {
        return this.discountCode;
    }

    public final String getDiscountMessage() {
        return this.discountMessage;
    }

    public final String getDiscountValue() {
        return this.discountValue;
    }

    public final String getPageNum() {
        return this.pageNum;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DiscountDetails)) {
            return false;
        } else {
            DiscountDetails details = (DiscountDetails) other;
            // Fields are compared in declaration order, the flag with != and the strings with
            // Objects.equals, so two nulls match.
            if (this.showDiscountCode != details.showDiscountCode) {
                return false;
            } else if (!Objects.equals(this.discountCode, details.discountCode)) {
                return false;
            } else if (!Objects.equals(this.discountMessage, details.discountMessage)) {
                return false;
            } else if (!Objects.equals(this.discountValue, details.discountValue)) {
                return false;
            } else {
                return Objects.equals(this.pageNum, details.pageNum);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step is (previous + field hash) * 31, with null as 0 and a true flag as 1. A true
        // flag with all strings null goes 31, 961, 29791, then 923521.
        int result = (this.showDiscountCode ? 1 : 0) * 31;
        String discountCode = this.discountCode;
        result = (result + (discountCode == null ? 0 : discountCode.hashCode())) * 31;
        String discountMessage = this.discountMessage;
        result = (result + (discountMessage == null ? 0 : discountMessage.hashCode())) * 31;
        String discountValue = this.discountValue;
        result = (result + (discountValue == null ? 0 : discountValue.hashCode())) * 31;
        String pageNum = this.pageNum;
        return result + (pageNum == null ? 0 : pageNum.hashCode());
    }

    @Override
    public String toString() {
        return "DiscountDetails(showDiscountCode=" + this.showDiscountCode + ", discountCode=" + this.discountCode + ", discountMessage=" + this.discountMessage + ", discountValue=" + this.discountValue + ", pageNum=" + this.pageNum + ')';
    }
}
