// Stands in for an obfuscated library internal: the RetryStrategy of datatransport's Retries.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.a.j.s;

public interface a<TInput, TResult> {
}
