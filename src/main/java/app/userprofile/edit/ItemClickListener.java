/*
 * Binds one item to a Function1 so that a view click calls the function with that item. The
 * clicked view itself is ignored, which lets list rows share one callback and differ only in their
 * item.
 */
package app.userprofile.edit;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final Function1 function;
    public final Object item;

    public ItemClickListener(Function1 function, Object item) {
        this.function = function;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function1 function = this.function;
        Object item = this.item;
        Intrinsics.checkNotNullParameter(function, "$onItemClicked");
        function.invoke(item);
    }
}
