package com.syderel.sa.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" of a successful code check: the access token and the account status, where 0 is a
 * new user whose profile is still to be filled in.
 */
public final class TokenResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("status_code")
    private int statusCode;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }
}
