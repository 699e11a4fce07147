/*
 * Top-level Gson target for the user profile reply: the "data" object goes into a
 * WrappedUserDetails and "errors" into the login model's Error. The getters reach through that
 * wrapper and return null when "data" was absent, so callers only need to null-check the result.
 * getUserDetails also writes the wrapper's statistics into the nested UserDetails, which mutates
 * the very instance the wrapper holds.
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileResponse {

    /**
     * Null when the reply has no "data" key; each delegating getter below checks this before
     * reaching inside.
     */
    @SerializedName("data")
    private WrappedUserDetails wrapped;
    @SerializedName("errors")
    private com.syderel.sa.login.model.Error errors;

    public final DiscountDetails getDiscountDetails() {
        WrappedUserDetails wrappedUserDetails = wrapped;
        if (wrappedUserDetails != null) {
            return wrappedUserDetails.getDiscountDetails();
        }
        return null;
    }

    public final com.syderel.sa.login.model.Error getErrors() {
        return errors;
    }

    /**
     * Boxes the wrapper's primitive flag, so null here means only that "data" was missing, never
     * that the flag itself was absent.
     */
    public final Boolean getHasDiscount() {
        WrappedUserDetails wrappedUserDetails = wrapped;
        if (wrappedUserDetails != null) {
            return wrappedUserDetails.getHasDiscount();
        }
        return null;
    }

    public final String getPageNumber() {
        WrappedUserDetails wrappedUserDetails = wrapped;
        if (wrappedUserDetails != null) {
            return wrappedUserDetails.getPageNumber();
        }
        return null;
    }

    // Copies the wrapper's visit and savings statistics onto the returned user details
    public final UserDetails getUserDetails() {
        UserDetails userDetails;
        WrappedUserDetails wrappedUserDetails = wrapped;
        if (wrappedUserDetails != null) {
            userDetails = wrappedUserDetails.getUserDetails();
        } else {
            userDetails = null;
        }
        // All six setters run on every call, so repeated calls give the same result, and a null in
        // the wrapper overwrites what the field held. For example, wrapper total_visits 12 and
        // wallet_balance 3.5 yield getTotalVisits() 12 and getWalletBalance() 3.5.
        if (userDetails != null) {
            WrappedUserDetails wrappedUserDetails2 = wrapped;
            userDetails.setTotalSavings(wrappedUserDetails2 != null ? wrappedUserDetails2.getTotalSavings() : null);
            WrappedUserDetails wrappedUserDetails3 = wrapped;
            userDetails.setLastVisitDay(wrappedUserDetails3 != null ? wrappedUserDetails3.getLastVisitDay() : null);
            WrappedUserDetails wrappedUserDetails4 = wrapped;
            userDetails.setTotalVisits(wrappedUserDetails4 != null? wrappedUserDetails4.getTotalVisits(): null);
            WrappedUserDetails wrappedUserDetails5 = wrapped;
            userDetails.setTotalSavingsInLast30Days(wrappedUserDetails5 != null?wrappedUserDetails5.getTotalSavingsInLast30Days():null);
            WrappedUserDetails wrappedUserDetails6 = wrapped;
            userDetails.setTotalPoints(wrappedUserDetails6 != null?wrappedUserDetails6.getTotalPoints():null);
            WrappedUserDetails wrappedUserDetails7 = wrapped;
            userDetails.setWalletBalance(wrappedUserDetails7 != null?wrappedUserDetails7.getWalletBalance():null);
        }
        // Returns the wrapper's own UserDetails instance rather than a copy, so its hashCode and
        // equals results differ from before the statistics were written.
        return userDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserProfileResponse)) {
            return false;
        }
        UserProfileResponse response = (UserProfileResponse) o;
        // Equality and hashing defer to the wrapper and the Error; the statistics copied by
        // getUserDetails feed into both through the wrapped UserDetails.
        return Intrinsics.areEqual(wrapped, response.wrapped)
                && Intrinsics.areEqual(errors, response.errors);
    }

    @Override
    public int hashCode() {
        int result = wrapped == null ? 0 : wrapped.hashCode();
        result = result * 31 + (errors == null ? 0 : errors.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserProfileResponse(wrapped=");
        sb.append(wrapped);
        sb.append(", errors=");
        sb.append(errors);
        sb.append(')');
        return sb.toString();
    }
}
