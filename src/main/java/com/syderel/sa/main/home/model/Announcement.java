/*
 * Holds one announcement image value that Gson reads from the "announcement_image" key and exposes
 * through getImage, with equality, hashing and toString all based on that single field.
 */
package com.syderel.sa.main.home.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Announcement {
    @SerializedName("announcement_image")
    private String image;

    public final String getImage() {
        return this.image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Announcement)) {
            return false;
        }
        Announcement other = (Announcement) o;
        // Intrinsics.areEqual treats two nulls as equal, so two announcements whose image is both
        // absent compare equal.
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.image;
        // A null image hashes to 0, which matches the null-tolerant equals above.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Announcement(image=");
        sb.append(this.image);
        sb.append(')');
        return sb.toString();
    }
}
