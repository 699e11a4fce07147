// Stands in for an obfuscated library internal: the Runnable behind Tasks.call, from Play services Tasks.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.m;

import java.util.concurrent.Callable;

public final class i0<T> implements Runnable {
    private final h0<T> task;
    private final Callable<T> callable;

    public i0(h0<T> task, Callable<T> callable) {
        this.task = task;
        this.callable = callable;
    }

    /** Completes the task with the callable's result or exception. */
    @Override
    public void run() {
        T result;
        try {
            result = callable.call();
        } catch (Exception e) {
            task.p(e);
            return;
        }
        task.q(result);
    }
}
