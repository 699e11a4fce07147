/*
 * One entry of a store's "open_close_hours" list: a day label, a key, and opening and closing
 * times. The times are kept as the raw strings the server sent, with no parsing or format check.
 * id has no getter but still takes part in equals, hashCode and toString, so two entries with the
 * same day and times differ if their ids differ.
 */
package com.syderel.sa.main.stores.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class WorkingDayOpenHours {
    @SerializedName("day")
    private String day;
    @SerializedName("from")
    private String from;
    @SerializedName("id")
    private Integer id;
    @SerializedName("key")
    private String key;
    @SerializedName("to")
    private String to;

    public final String getDay() {
        return day;
    }

    public final String getFrom() {
        return from;
    }

    public final String getKey() {
        return key;
    }

    public final String getTo() {
        return to;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkingDayOpenHours)) {
            return false;
        }
        WorkingDayOpenHours hours = (WorkingDayOpenHours) o;
        return Objects.equals(id, hours.id)
                && Objects.equals(day, hours.day)
                && Objects.equals(key, hours.key)
                && Objects.equals(from, hours.from)
                && Objects.equals(to, hours.to);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 at each step, with
        // null fields counting as 0.
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(day);
        result = result * 31 + Objects.hashCode(key);
        result = result * 31 + Objects.hashCode(from);
        return result * 31 + Objects.hashCode(to);
    }

    @Override
    public String toString() {
        return "WorkingDayOpenHours(id=" + id + ", day=" + day + ", key=" + key
                + ", from=" + from + ", to=" + to + ')';
    }
}
