/*
 * Adapts a Play services task's success result to a Kotlin Function1. It passes the result object
 * through unchanged and discards whatever the function returns.
 */
package app.preorder.listeners;


import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final Function1 callback;

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        callback.invoke(obj);
    }

    public SuccessCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
