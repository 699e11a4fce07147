// Stands in for an obfuscated library internal: a functional interface of Play services (measurement).
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

public interface d2<V> {
    V a();
}
