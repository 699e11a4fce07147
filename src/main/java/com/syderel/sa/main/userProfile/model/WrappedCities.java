/*
 * Gson target whose "regions_list" array becomes the City list; getCities returns null when that
 * key is absent.
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WrappedCities {

    @SerializedName("regions_list")
    private List<City> cities;

    public final List<City> getCities() {
        return cities;
    }
}
