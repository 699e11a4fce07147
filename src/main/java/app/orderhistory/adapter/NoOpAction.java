/*
 * Kotlin zero-argument function that does nothing and returns Unit, for places where a dialog
 * action is required but none should run. INSTANCE is the shared copy.
 */
package app.orderhistory.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
