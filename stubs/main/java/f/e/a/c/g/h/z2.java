// Stands in for an obfuscated library internal: the Supplier interface of Play services (measurement).
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

public interface z2<T> {
    T a();
}
