/*
 * Gson model for a promo-code reply. "data" holds string pairs, and getSuccessMessage() reads the
 * "success_message" entry, which is null when that key is missing.
 */
package com.syderel.sa.main.userProfile.model;

import app.base.ErrorResponse;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class PromoCodeResponse {
    @SerializedName("data")
    private HashMap<String, String> data;
    @SerializedName("errors")
    private ErrorResponse errors;

    public final String getSuccessMessage() {
        return this.data.get("success_message");
    }
}
