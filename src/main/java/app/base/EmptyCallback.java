/*
 * No-argument callback that does nothing and returns Unit, shared as one instance created in the
 * static initializer.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyCallback INSTANCE;

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyCallback() {
        super(0);
    }

    static {
        EmptyCallback emptyCallback = new EmptyCallback();
        INSTANCE = emptyCallback;
    }
}
