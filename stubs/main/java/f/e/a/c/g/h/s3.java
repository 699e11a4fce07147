// Stands in for an obfuscated library internal: protobuf-lite ArrayDecoders.Registers, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

/** Values a decode step hands back: an int, a long and an object. */
public final class s3 {
    public int a;
    public long b;
    public Object c;
}
