// Stands in for an obfuscated library internal: protobuf-lite Internal, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

import java.nio.charset.Charset;

public final class w4 {
    public static final Charset a = Charset.forName("UTF-8");
}
