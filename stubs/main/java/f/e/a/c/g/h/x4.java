// Stands in for an obfuscated library internal: protobuf-lite IntArrayList, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

import java.util.ArrayList;

public final class x4 extends ArrayList<Integer> implements b5<Integer> {
    /** Adds an int. */
    public void k(int value) {
        add(value);
    }
}
