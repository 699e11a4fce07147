// Stands in for an obfuscated library internal: Task, from Play services Tasks.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.m;

import java.util.concurrent.Executor;

public abstract class i_2<T> {
    /** Adds a listener run on cancellation. */
    public abstract i_2<T> a(Executor executor, m_2<? super T> listener);

    /** Adds a listener run on failure. */
    public abstract i_2<T> d(Executor executor, m_2<? super T> listener);

    /** Adds a listener run on success. */
    public abstract i_2<T> e(Executor executor, m_2<? super T> listener);

    /** The exception of a failed task, else null. */
    public abstract Exception i();

    /** The result. */
    public abstract T j();

    /** Whether it was canceled. */
    public abstract boolean l();

    /** Whether it is complete. */
    public abstract boolean m();

    /** Whether it completed with a result. */
    public abstract boolean n();
}
