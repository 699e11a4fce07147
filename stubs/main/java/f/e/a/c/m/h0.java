// Stands in for an obfuscated library internal: the Task implementation, from Play services Tasks.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class h0<T> extends i_2<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** This task is never canceled, so a cancel listener never runs. */
    @Override
    public i_2<T> a(Executor executor, m_2<? super T> listener) {
        return this;
    }

    @Override
    public i_2<T> d(Executor executor, m_2<? super T> listener) {
        return listen(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public i_2<T> e(Executor executor, m_2<? super T> listener) {
        return listen(executor, () -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public synchronized Exception i() {
        return exception;
    }

    @Override
    public synchronized T j() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public boolean l() {
        return false;
    }

    @Override
    public synchronized boolean m() {
        return complete;
    }

    @Override
    public synchronized boolean n() {
        return complete && exception == null;
    }

    /** Fails the task. */
    public void p(Exception exception) {
        synchronized (this) {
            this.exception = exception;
        }
        finish();
    }

    /** Completes the task with a result. */
    public void q(T result) {
        synchronized (this) {
            this.result = result;
        }
        finish();
    }

    private i_2<T> listen(Executor executor, Runnable call) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(call));
                return this;
            }
        }
        executor.execute(call);
        return this;
    }

    private void finish() {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
