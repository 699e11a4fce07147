/*
 * Adapts a Kotlin Function1 to a LiveData Observer. Every emitted value is passed unchanged to the
 * function, and the function's return value is dropped.
 */
package app.userprofile.edit;


import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileFunctionObserver implements Observer {
    public final Function1 function;
    public ProfileFunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
