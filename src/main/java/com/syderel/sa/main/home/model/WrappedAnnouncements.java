/*
 * Wraps the list of announcements that Gson reads from the "announcements_images" key, inside an
 * AnnouncementsResponse's "data" object.
 */
package com.syderel.sa.main.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedAnnouncements {
    /**
     * Null when the key is missing, and empty when the JSON array is empty.
     */
    @SerializedName("announcements_images")
    private List<Announcement> announcements;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WrappedAnnouncements)) {
            return false;
        }
        WrappedAnnouncements other = (WrappedAnnouncements) o;
        if (!Intrinsics.areEqual(this.announcements, other.announcements)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Announcement> list = this.announcements;
        // List.hashCode depends on element order and on each Announcement's hash, so the same
        // images in another order hash differently.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WrappedAnnouncements(announcements=");
        sb.append(this.announcements);
        sb.append(')');
        return sb.toString();
    }
}
