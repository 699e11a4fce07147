/*
 * Holds one user's profile as parsed by Gson from JSON, together with visit, savings, points and
 * wallet figures that reach it through setters rather than from the profile JSON. The thirteen
 * annotated fields map JSON keys, several under different names, onto fields read through getters.
 * The six statistics fields carry no annotation; UserProfileResponse.getUserDetails fills them
 * from the enclosing wrapper after parsing. equals, hashCode and toString each cover all nineteen
 * fields in the same declaration order, so equality and hashing change once the statistics are
 * copied in.
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetails {
    /**
     * Read only by equals, hashCode and toString; no getter exposes it.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * The JSON key "userCode" lands here and is read back through getCode.
     */
    @SerializedName("userCode")
    private String code;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("email")
    private String email;

    @SerializedName("level_name")
    private String level;

    /**
     * Filled from "telephone"; it has no getter and takes part only in equals, hashCode and
     * toString.
     */
    @SerializedName("telephone")
    private String phoneNumber;

    @SerializedName("gender")
    private String gender;

    @SerializedName("birth_date")
    private String birthDate;

    /**
     * The numeric "region_id" and the text "region_name" arrive as separate keys and are kept side
     * by side, not derived from each other.
     */
    @SerializedName("region_id")
    private Integer regionId;

    @SerializedName("region_name")
    private String region;

    /**
     * Country data comes from the "nationality_id" and "nationality_name" keys but is exposed as
     * getUserCountryId and getUserCountry.
     */
    @SerializedName("nationality_id")
    private Integer userCountryId;

    /**
     * Boxed so that an absent "account_status" stays null, which isAccountActive then treats as
     * active.
     */
    @SerializedName("account_status")
    private Integer accountStatus;

    @SerializedName("nationality_name")
    private String userCountry;

    private Integer totalVisits;

    private String lastVisitDay;

    private Integer totalSavings;

    private Integer totalSavingsInLast30Days;

    private Integer totalPoints;

    /**
     * A Float, unlike the Integer statistics, matching the type of the wrapper's "wallet_balance"
     * field it is copied from.
     */
    private Float walletBalance;

    public final Integer getAccountStatus() {
        return accountStatus;
    }

    public final String getBirthDate() {
        return birthDate;
    }

    public final String getCode() {
        return code;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFullName() {
        return fullName;
    }

    public final String getGender() {
        return gender;
    }

    public final String getLastVisitDay() {
        return lastVisitDay;
    }

    public final String getLevel() {
        return level;
    }

    public final String getRegion() {
        return region;
    }

    public final Integer getRegionId() {
        return regionId;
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

    public final String getUserCountry() {
        return userCountry;
    }

    public final Integer getUserCountryId() {
        return userCountryId;
    }

    public final Float getWalletBalance() {
        return walletBalance;
    }

    // A missing status counts as active
    public final boolean isAccountActive() {
        // Only a positive status counts as active: 1 gives true, while 0 or -1 gives false. The
        // boxed value is unboxed only after the null test, so a null status cannot throw here.
        return accountStatus == null || accountStatus > 0;
    }

    /**
     * Setters exist only for the six statistics fields; the profile fields have none.
     */
    public final void setLastVisitDay(String lastVisitDay) {
        this.lastVisitDay = lastVisitDay;
    }

    public final void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public final void setTotalSavings(Integer totalSavings) {
        this.totalSavings = totalSavings;
    }

    public final void setTotalSavingsInLast30Days(Integer totalSavingsInLast30Days) {
        this.totalSavingsInLast30Days = totalSavingsInLast30Days;
    }

    public final void setTotalVisits(Integer totalVisits) {
        this.totalVisits = totalVisits;
    }

    public final void setWalletBalance(Float walletBalance) {
        this.walletBalance = walletBalance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserDetails)) {
            return false;
        }
        UserDetails details = (UserDetails) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so every one
        // of the nineteen fields must match, including the statistics copied in by
        // UserProfileResponse.getUserDetails.
        return Intrinsics.areEqual(id, details.id)
                && Intrinsics.areEqual(code, details.code)
                && Intrinsics.areEqual(fullName, details.fullName)
                && Intrinsics.areEqual(email, details.email)
                && Intrinsics.areEqual(level, details.level)
                && Intrinsics.areEqual(phoneNumber, details.phoneNumber)
                && Intrinsics.areEqual(gender, details.gender)
                && Intrinsics.areEqual(birthDate, details.birthDate)
                && Intrinsics.areEqual(regionId, details.regionId)
                && Intrinsics.areEqual(region, details.region)
                && Intrinsics.areEqual(userCountryId, details.userCountryId)
                && Intrinsics.areEqual(accountStatus, details.accountStatus)
                && Intrinsics.areEqual(userCountry, details.userCountry)
                && Intrinsics.areEqual(totalVisits, details.totalVisits)
                && Intrinsics.areEqual(lastVisitDay, details.lastVisitDay)
                && Intrinsics.areEqual(totalSavings, details.totalSavings)
                && Intrinsics.areEqual(totalSavingsInLast30Days, details.totalSavingsInLast30Days)
                && Intrinsics.areEqual(totalPoints, details.totalPoints)
                && Intrinsics.areEqual(walletBalance, details.walletBalance);
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals uses with a multiplier of 31, and a null field contributes
        // 0. For example, with only id = 1 set the result is 1 × 31 to the eighteenth power, which
        // Java int arithmetic wraps silently on overflow.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (code == null ? 0 : code.hashCode());
        result = result * 31 + (fullName == null ? 0 : fullName.hashCode());
        result = result * 31 + (email == null ? 0 : email.hashCode());
        result = result * 31 + (level == null ? 0 : level.hashCode());
        result = result * 31 + (phoneNumber == null ? 0 : phoneNumber.hashCode());
        result = result * 31 + (gender == null ? 0 : gender.hashCode());
        result = result * 31 + (birthDate == null ? 0 : birthDate.hashCode());
        result = result * 31 + (regionId == null ? 0 : regionId.hashCode());
        result = result * 31 + (region == null ? 0 : region.hashCode());
        result = result * 31 + (userCountryId == null ? 0 : userCountryId.hashCode());
        result = result * 31 + (accountStatus == null ? 0 : accountStatus.hashCode());
        result = result * 31 + (userCountry == null ? 0 : userCountry.hashCode());
        result = result * 31 + (totalVisits == null ? 0 : totalVisits.hashCode());
        result = result * 31 + (lastVisitDay == null ? 0 : lastVisitDay.hashCode());
        result = result * 31 + (totalSavings == null ? 0 : totalSavings.hashCode());
        result = result * 31 + (totalSavingsInLast30Days == null ? 0 : totalSavingsInLast30Days.hashCode());
        result = result * 31 + (totalPoints == null ? 0 : totalPoints.hashCode());
        result = result * 31 + (walletBalance == null ? 0 : walletBalance.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints each field as name=value in declaration order; a null field prints as the text
        // null through StringBuilder.append(Object).
        StringBuilder sb = new StringBuilder("UserDetails(id=");
        sb.append(id);
        sb.append(", code=");
        sb.append(code);
        sb.append(", fullName=");
        sb.append(fullName);
        sb.append(", email=");
        sb.append(email);
        sb.append(", level=");
        sb.append(level);
        sb.append(", phoneNumber=");
        sb.append(phoneNumber);
        sb.append(", gender=");
        sb.append(gender);
        sb.append(", birthDate=");
        sb.append(birthDate);
        sb.append(", regionId=");
        sb.append(regionId);
        sb.append(", region=");
        sb.append(region);
        sb.append(", userCountryId=");
        sb.append(userCountryId);
        sb.append(", accountStatus=");
        sb.append(accountStatus);
        sb.append(", userCountry=");
        sb.append(userCountry);
        sb.append(", totalVisits=");
        sb.append(totalVisits);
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
        sb.append(')');
        return sb.toString();
    }
}
