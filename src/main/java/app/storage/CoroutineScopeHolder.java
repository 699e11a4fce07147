package app.storage;

import l.a.e1;

/**
 * Process-wide static slots. Both stay null until something assigns them.
 */
public final class CoroutineScopeHolder {
    public static e1 mainJob;
    public static e1 ioJob;
}
