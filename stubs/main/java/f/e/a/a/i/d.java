// Stands in for an obfuscated library internal: the HttpRequest and HttpResponse of datatransport's CctTransportBackend.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.a.i;

import java.net.URL;

public final class d {
    /** A request: url, body and API key. */
    public static final class a {
        public final URL a;
        public final Object b;
        public final String c;

        public a(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** A response: its redirect URL, if any. */
    public static final class b {
        public URL b;
    }
}
