package com.syderel.sa.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * API envelope of check/code: the token under data.
 */
public final class WrappedTokenResponse {
    @SerializedName("data")
    private TokenResponse tokenResponse;

    public final TokenResponse getTokenResponse() {
        return this.tokenResponse;
    }
}
