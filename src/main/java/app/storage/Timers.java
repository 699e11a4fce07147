package app.storage;

import kotlinx.coroutines.Job;

/**
 * The running code-resend countdown, shared app-wide.
 */
public final class Timers {
    public static Job currentJob;
}
