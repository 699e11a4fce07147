// Stands in for an obfuscated library internal: protobuf-lite MessageSchema, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

public abstract class g6<T> implements s6<T> {
    /** The default instance of the message type. */
    public Object e;
    public NewInstanceSchema k;

    /** Parses into the message up to limit or the end-group tag, returning the position after it. */
    public abstract int m(T message, byte[] bytes, int position, int limit, int endGroup, s3 registers);

    /** Makes new messages from a default instance (the source never names this type). */
    public interface NewInstanceSchema {
        Object b(Object defaultInstance);
    }
}
