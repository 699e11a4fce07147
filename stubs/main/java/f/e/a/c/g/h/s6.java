// Stands in for an obfuscated library internal: protobuf-lite Schema, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

public interface s6<T> {
    /** A new empty message. */
    T a();

    /** Merges the bytes from position to limit into the message. */
    void i(T message, byte[] bytes, int position, int limit, s3 registers);

    /** Makes the message immutable. */
    void d(T message);
}
