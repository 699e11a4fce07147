package com.syderel.sa.login.model;

/**
 * API envelope of the calls whose answer carries nothing the app reads (login, resend code, order
 * note, order cancel): only success or failure matters.
 */
public final class APIResponse {
}
