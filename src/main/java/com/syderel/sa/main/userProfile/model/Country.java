/*
 * Gson model of a country read from "id" and "name".
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

public final class Country {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null name into the text "null", unlike City, which gives an empty
        // string.
        return String.valueOf(this.name);
    }
}
