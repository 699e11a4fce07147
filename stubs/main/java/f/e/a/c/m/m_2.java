// Stands in for an obfuscated library internal: the listener that is at once a success, failure and cancel listener, from Play services Tasks.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.m;

public interface m_2<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);

    void onCanceled();
}
