/*
 * Gson model of a city read from "id" and "region_name".
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

public final class City {
    @SerializedName("id")
    private Integer id;
    @SerializedName("region_name")
    private String name;

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // A null name prints as an empty string rather than "null".
        String name = this.name;
        return name == null ? "" : name;
    }
}
