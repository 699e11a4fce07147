// Stands in for an obfuscated library internal: protobuf-lite MessageLite, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

public interface e6 {
    /** The default instance of this message type. */
    e6 k();
}
