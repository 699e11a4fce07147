/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener. Each success result goes
 * straight to the function, and whatever the function returns is discarded.
 */
package app.storage;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessListenerWrapper implements OnSuccessListener {
        public final Function1 function;

        public SuccessListenerWrapper(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onSuccess(Object obj) {
            function.invoke(obj);
        }
    }
