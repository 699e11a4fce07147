// Stands in for an obfuscated library internal: protobuf-lite ByteString, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

import java.util.Arrays;

public abstract class t3 {
    /** The empty byte string. */
    public static final t3 g = new z3(new byte[0]);

    /** Copies length bytes from offset. */
    public static t3 l(byte[] bytes, int offset, int length) {
        return new z3(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    /** The byte at index. */
    public abstract byte h(int index);

    /** The number of bytes. */
    public abstract int i();
}
