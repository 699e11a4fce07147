/*
 * Holds the "data" object of the profile reply: the nested "user_details" profile alongside
 * sibling statistics, discount information and a page number, all parsed by Gson. Callers reach it
 * through UserProfileResponse, whose getUserDetails copies totalVisits, lastVisitDay,
 * totalSavings, totalSavingsInLast30Days, totalPoints and walletBalance from here into the
 * UserDetails. equals, hashCode and toString cover all ten fields in declaration order.
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedUserDetails {
    /**
     * The profile object. Its statistics fields stay null until UserProfileResponse.getUserDetails
     * copies values from the sibling fields below.
     */
    @SerializedName("user_details")
    private UserDetails userDetails;

    @SerializedName("total_visits")
    private Integer totalVisits;

    @SerializedName("discount_details")
    private DiscountDetails discountDetails;

    /**
     * A primitive, so a reply without "user_has_discount" leaves it false rather than null when
     * Gson builds the object through the implicit no-argument constructor.
     */
    @SerializedName("user_has_discount")
    private boolean hasDiscount;

    /**
     * The key is "last_visit_date" although the field and getter say day; the string is passed on
     * to UserDetails as received.
     */
    @SerializedName("last_visit_date")
    private String lastVisitDay;

    @SerializedName("total_savings")
    private Integer totalSavings;

    @SerializedName("total_savings_last_30_days")
    private Integer totalSavingsInLast30Days;

    @SerializedName("total_points")
    private Integer totalPoints;

    @SerializedName("wallet_balance")
    private Float walletBalance;

    /**
     * Kept as a String from "page_number" and exposed through getPageNumber; nothing here converts
     * it to a number.
     */
    @SerializedName("page_number")
    private String pageNum;

    public final DiscountDetails getDiscountDetails() {
        return discountDetails;
    }

    public final boolean getHasDiscount() {
        return hasDiscount;
    }

    public final String getLastVisitDay() {
        return lastVisitDay;
    }

    public final String getPageNumber() {
        return pageNum;
    }

    public final Integer getTotalPoints() {
        return totalPoints;
    }

    public final Integer getTotalSavings() {
        return totalSavings;
    }

    public final Integer getTotalSavingsInLast30Days() {
        return totalSavingsInLast30Days;
    }

    public final Integer getTotalVisits() {
        return totalVisits;
    }

    public final UserDetails getUserDetails() {
        return userDetails;
    }

    public final Float getWalletBalance() {
        return walletBalance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WrappedUserDetails)) {
            return false;
        }
        WrappedUserDetails details = (WrappedUserDetails) o;
        // The primitive boolean is compared with ==, and the other nine fields use the
        // null-tolerant Intrinsics.areEqual.
        return Intrinsics.areEqual(userDetails, details.userDetails)
                && Intrinsics.areEqual(totalVisits, details.totalVisits)
                && Intrinsics.areEqual(discountDetails, details.discountDetails)
                && hasDiscount == details.hasDiscount
                && Intrinsics.areEqual(lastVisitDay, details.lastVisitDay)
                && Intrinsics.areEqual(totalSavings, details.totalSavings)
                && Intrinsics.areEqual(totalSavingsInLast30Days, details.totalSavingsInLast30Days)
                && Intrinsics.areEqual(totalPoints, details.totalPoints)
                && Intrinsics.areEqual(walletBalance, details.walletBalance)
                && Intrinsics.areEqual(pageNum, details.pageNum);
    }

    @Override
    public int hashCode() {
        int result = userDetails == null ? 0 : userDetails.hashCode();
        result = result * 31 + (totalVisits == null ? 0 : totalVisits.hashCode());
        result = result * 31 + (discountDetails == null ? 0 : discountDetails.hashCode());
        // The boolean adds 1 or 0 rather than the 1231 or 1237 that Boolean.hashCode gives. For
        // example, with every other field null, hasDiscount true gives 1 × 31⁶ = 887503681.
        result = result * 31 + (hasDiscount ? 1 : 0);
        result = result * 31 + (lastVisitDay == null ? 0 : lastVisitDay.hashCode());
        result = result * 31 + (totalSavings == null ? 0 : totalSavings.hashCode());
        result = result * 31 + (totalSavingsInLast30Days == null ? 0 : totalSavingsInLast30Days.hashCode());
        result = result * 31 + (totalPoints == null ? 0 : totalPoints.hashCode());
        result = result * 31 + (walletBalance == null ? 0 : walletBalance.hashCode());
        result = result * 31 + (pageNum == null ? 0 : pageNum.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Embeds the UserDetails.toString output, so the full profile appears within this one
        // string.
        StringBuilder sb = new StringBuilder("WrappedUserDetails(userDetails=");
        sb.append(userDetails);
        sb.append(", totalVisits=");
        sb.append(totalVisits);
        sb.append(", discountDetails=");
        sb.append(discountDetails);
        sb.append(", hasDiscount=");
        sb.append(hasDiscount);
        sb.append(", lastVisitDay=");
        sb.append(lastVisitDay);
        sb.append(", totalSavings=");
        sb.append(totalSavings);
        sb.append(", totalSavingsInLast30Days=");
        sb.append(totalSavingsInLast30Days);
        sb.append(", totalPoints=");
        sb.append(totalPoints);
        sb.append(", walletBalance=");
        sb.append(walletBalance);
        sb.append(", pageNum=");
        sb.append(pageNum);
        sb.append(')');
        return sb.toString();
    }
}
