// Stands in for an obfuscated library internal: GooglePlayServicesUtilLight, from Play services basement.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.d;

import android.content.Context;
import android.os.Build;

public final class i_2 {
    /** Whether debug-signed certificates count: only on builds other than "user" builds. */
    public static boolean a(Context context) {
        return !"user".equals(Build.TYPE);
    }
}
