// Stands in for an obfuscated library internal: the Function of datatransport's Retries.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.a.i;

public interface b<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input) throws TException;
}
