/*
 * Adapts a single-argument Kotlin function to a Play Services task success listener by passing the
 * task result straight to it.
 */
package app.ordertype.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class FunctionSuccessListener implements OnSuccessListener {
    public FunctionSuccessListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        callback.invoke(obj);
    }
	
	
    public final Function1 callback;
	
}
