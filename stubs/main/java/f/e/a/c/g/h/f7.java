// Stands in for an obfuscated library internal: protobuf-lite UnknownFieldSetLite, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

import java.util.Arrays;

public final class f7 {
    /** Count of stored fields. */
    public int a;
    /** Their tags. */
    public int[] b = new int[8];
    /** Their values. */
    public Object[] c = new Object[8];

    public static f7 c() {
        return new f7();
    }

    /** Stores a field. */
    public void a(int tag, Object value) {
        if (a == b.length) {
            b = Arrays.copyOf(b, a * 2);
            c = Arrays.copyOf(c, a * 2);
        }
        b[a] = tag;
        c[a] = value;
        a++;
    }
}
