// Stands in for an obfuscated library internal: the memoizing supplier of Play services' Suppliers.memoize.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

public final class c3<T> implements z2<T> {
    private final z2<T> delegate;
    private boolean done;
    private T value;

    public c3(z2<T> delegate) {
        this.delegate = delegate;
    }

    /** The delegate's first value, asked for once. */
    @Override
    public synchronized T a() {
        if (!done) {
            value = delegate.a();
            done = true;
        }
        return value;
    }
}
