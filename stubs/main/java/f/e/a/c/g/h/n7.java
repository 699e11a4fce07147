// Stands in for an obfuscated library internal: protobuf-lite Utf8 (and its processor), shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

import java.nio.charset.StandardCharsets;

public final class n7 {
    /** The processor. */
    public static final n7 a = new n7();

    /** Decodes size bytes from index as UTF-8. */
    public String c(byte[] bytes, int index, int size) {
        return new String(bytes, index, size, StandardCharsets.UTF_8);
    }
}
