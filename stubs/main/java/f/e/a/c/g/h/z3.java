// Stands in for an obfuscated library internal: protobuf-lite ByteString.LiteralByteString, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

public final class z3 extends t3 {
    public final byte[] bytes;

    public z3(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte h(int index) {
        return bytes[index];
    }

    @Override
    public int i() {
        return bytes.length;
    }
}
