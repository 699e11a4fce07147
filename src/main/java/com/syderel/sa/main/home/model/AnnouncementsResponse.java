/*
 * Top-level Gson model for an announcements reply: the "data" object becomes a
 * WrappedAnnouncements holding the image list, and "errors" becomes an Error from the login model
 * package. Each field stays null when its key is absent from the JSON. Equality compares both
 * fields with null-tolerant checks, and hashCode combines them so equal instances hash alike.
 */
package com.syderel.sa.main.home.model;

import com.syderel.sa.login.model.Error;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementsResponse {
    @SerializedName("data")
    private WrappedAnnouncements wrapped;
    @SerializedName("errors")
    private Error errors;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnnouncementsResponse)) {
            return false;
        }
        AnnouncementsResponse other = (AnnouncementsResponse) o;
        if (!Intrinsics.areEqual(this.wrapped, other.wrapped)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errors, other.errors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        WrappedAnnouncements wrappedAnnouncements = this.wrapped;
        // The hash is 31 * hash(wrapped) + hash(errors), with null counting as 0; for example,
        // wrapped null and an errors hash of 5 give 5.
        int result = (wrappedAnnouncements == null ? 0 : wrappedAnnouncements.hashCode()) * 31;
        Error error = this.errors;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnnouncementsResponse(wrapped=");
        sb.append(this.wrapped);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(')');
        return sb.toString();
    }
}
