// Stands in for an obfuscated library internal: protobuf-lite TextFormatEscaper's byte-sequence view of a ByteString, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

public final class d7 {
    public final t3 a;

    public d7(t3 bytes) {
        this.a = bytes;
    }
}
