/*
 * Gson target whose "countries_list" array becomes the Country list; getCountries returns null
 * when that key is absent.
 */
package com.syderel.sa.main.userProfile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WrappedCountries {

    @SerializedName("countries_list")
    private List<Country> countries;

    public final List<Country> getCountries() {
        return countries;
    }
}
