/*
 * One-argument function that ignores its argument and reports true to an optional
 * LocationSettings.SettingsListener. A null listener makes the call a no-op, and it returns Unit
 * either way.
 */
package app.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuccessCallbackFunction extends Lambda implements Function1 {
    public final LocationSettings.SettingsListener callback;

    public SuccessCallbackFunction(LocationSettings.SettingsListener settingsListener) {
        super(1);
        this.callback = settingsListener;
    }

    @Override
    public Object invoke(Object obj) {
        LocationSettings.SettingsListener listener = this.callback;
        if (listener != null) {
            listener.onResult(true);
        }
        return Unit.INSTANCE;
    }
}
