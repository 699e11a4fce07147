// Stands in for an obfuscated library internal: TaskExecutors (its direct executor), from Play services Tasks.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.m;

import java.util.concurrent.Executor;

public final class k_2 {
    /** Runs each command at once on the calling thread. */
    public static final Executor b = Runnable::run;
}
