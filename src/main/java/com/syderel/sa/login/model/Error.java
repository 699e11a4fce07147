package com.syderel.sa.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "errors" object of an API envelope: the server's validation messages per field.
 */
public final class Error {
    @SerializedName("email")
    private List<String> emailErrors;

    public final List<String> getEmailErrors() {
        return this.emailErrors;
    }
}
