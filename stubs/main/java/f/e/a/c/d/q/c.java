// Stands in for an obfuscated library internal: Wrappers (and the PackageManagerWrapper it returns), from Play services basement.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.d.q;

import android.content.Context;

public final class c {
    /** The wrapped context. */
    public final Context a_4;

    private c(Context context) {
        this.a_4 = context;
    }

    /** The package manager wrapper of the context. */
    public static c a(Context context) {
        return new c(context);
    }
}
