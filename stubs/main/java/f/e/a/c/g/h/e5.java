// Stands in for an obfuscated library internal: protobuf-lite InvalidProtocolBufferException, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

import java.io.IOException;

public class e5 extends IOException {
    public e5(String message) {
        super(message);
    }

    /** Truncated message. */
    public static e5 a() {
        return new e5("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** Negative size. */
    public static e5 b() {
        return new e5("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    /** Invalid tag. */
    public static e5 c() {
        return new e5("Protocol message contained an invalid tag (zero).");
    }

    /** Parse failure. */
    public static e5 d() {
        return new e5("Failed to parse the message.");
    }

    /** Invalid UTF-8. */
    public static e5 e() {
        return new e5("Protocol message had invalid UTF-8.");
    }
}
