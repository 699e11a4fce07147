// Stands in for an obfuscated library internal: protobuf-lite Internal.ProtobufList, shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

import java.util.List;

public interface b5<E> extends List<E> {
}
