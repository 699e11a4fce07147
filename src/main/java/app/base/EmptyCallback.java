package app.base;

import k.l_2;
import k.q.b.a;
import k.q.c.k_2;

/**
 * A no-argument callback that does nothing. Use the shared INSTANCE.
 */
public final class EmptyCallback extends k_2 implements a<l_2> {
    public static final EmptyCallback INSTANCE;

    @Override
    public l_2 e() {
        return l_2.a;
    }

    public EmptyCallback() {
        super(0);
    }

    static {
        EmptyCallback emptyCallback = new EmptyCallback();
        INSTANCE = emptyCallback;
    }
}
