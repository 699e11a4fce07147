// Stands in for an obfuscated library internal: a Play services class that types an unused field.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.i.f;

public final class a {
}
