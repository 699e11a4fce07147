// Stands in for an obfuscated library internal: GoogleSignatureVerifier, from Play services basement.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.d;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class j_2 {
    public final Context a_4;

    private j_2(Context context) {
        this.a_4 = context.getApplicationContext();
    }

    public static j_2 a(Context context) {
        return new j_2(context);
    }

    /**
     * Whether the package is signed with a Google certificate (with debug certificates when
     * allowDebug is set). This stand-in holds no Google certificates, so no package matches.
     */
    public static boolean d(PackageInfo packageInfo, boolean allowDebug) {
        return false;
    }
}
