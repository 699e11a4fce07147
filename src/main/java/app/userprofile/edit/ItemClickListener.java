package app.userprofile.edit;

import android.view.View;

import k.q.b.l_2;
import k.q.c.j_2;

/**
 * Binds one list item to the selection callback, so a click reports that exact item, which may be
 * null.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final l_2 function;
    public final Object item;

    public ItemClickListener(l_2 function, Object item) {
        this.function = function;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        l_2 function = this.function;
        Object item = this.item;
        j_2.f(function, "$onItemClicked");
        function.p(item);
    }
}
