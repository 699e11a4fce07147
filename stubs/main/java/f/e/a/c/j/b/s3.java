// Stands in for an obfuscated library internal: the log monitor of Play services measurement.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.j.b;

import android.util.Log;

public final class s3 {
    /** Error-level log. */
    public final Logger f_4 = new Logger(Log.ERROR);
    /** Warning-level log. */
    public final Logger i = new Logger(Log.WARN);

    /** Logs at one level (the source never names this type). */
    public static final class Logger {
        private final int level;

        Logger(int level) {
            this.level = level;
        }

        public void a(String message) {
            Log.println(level, "FA", message);
        }

        public void b(String message, Object arg) {
            Log.println(level, "FA", message + ": " + arg);
        }

        public void c(String message, Object arg, Object arg2) {
            Log.println(level, "FA", message + ": " + arg + ", " + arg2);
        }
    }
}
