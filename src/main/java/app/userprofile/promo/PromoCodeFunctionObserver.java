/*
 * Adapts a Kotlin Function1 to a LiveData Observer for the promo-code screen. Each emitted value
 * goes straight to the function, and the function's return value is discarded.
 */
package app.userprofile.promo;

import com.syderel.sa.main.userProfile.PromoCodeActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeFunctionObserver implements Observer {
    public final Function1 function;
    public PromoCodeFunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        int flag = PromoCodeActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
