/*
 * Holds two mutable static Job references that any code can read or replace.
 */
package app.storage;

import kotlinx.coroutines.Job;

public final class CoroutineScopeHolder {
    public static Job mainJob;
    public static Job ioJob;
}
