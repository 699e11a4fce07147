// Stands in for an obfuscated library internal: protobuf-lite GeneratedMessageLite (with its ExtendableMessage and ExtensionDescriptor), shaded into Play services.
// No registry serves it under this name; only the pasted copy of the library code in
// app/android/util/AuthApi.kt (CommonUtils) uses it.
package f.e.a.c.g.h;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

public abstract class u4<MessageType, BuilderType> implements e6 {
    /** Fields the parser did not know. */
    public f7 zzb;

    /** Calls a no-argument method on the object, rethrowing failures unchecked. */
    public static Object q(Method method, Object object) {
        try {
            return method.invoke(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    /** An extension's descriptor. */
    public static final class c {
    }

    /** A message that carries extensions. */
    public abstract static class d<MessageType, BuilderType> extends u4<MessageType, BuilderType> {
        public FieldSet zzc;
    }

    /** The extensions of a message (the source never names this type). */
    public interface FieldSet {
        /** The entries, extension descriptor to value. */
        Iterator<?> l();
    }
}
