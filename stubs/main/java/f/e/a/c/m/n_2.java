// Stands in for an obfuscated library internal: the counter behind Tasks.whenAll, from Play services Tasks.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.m;

import java.util.concurrent.ExecutionException;

public final class n_2 implements m_2<Object> {
    private final int count;
    private final h0<Void> done;
    private int arrived;
    private int failed;
    private Exception exception;

    public n_2(int count, h0<Void> done) {
        this.count = count;
        this.done = done;
    }

    @Override
    public void onSuccess(Object result) {
        arrive(null);
    }

    @Override
    public void onFailure(Exception exception) {
        arrive(exception);
    }

    @Override
    public void onCanceled() {
        arrive(null);
    }

    /** Completes the task once every underlying task has finished. */
    private void arrive(Exception failure) {
        synchronized (this) {
            if (failure != null) {
                failed++;
                exception = failure;
            }
            if (++arrived < count) {
                return;
            }
        }
        if (failed == 0) {
            done.q(null);
        } else {
            done.p(new ExecutionException(failed + " out of " + count + " underlying tasks failed", exception));
        }
    }
}
