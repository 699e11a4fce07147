package app.userprofile.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * invoked when item selected.
 */
public final class SelectionDialogCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SelectionDialogFragment fragment;

    public SelectionDialogCallback(SelectionDialogFragment selectionDialogFragment) {
        super(1);
        this.fragment = selectionDialogFragment;
    }

    /**
     * The selection reaches the caller first, and only then is the dialog dismissed.
     */
    @Override
    public Unit invoke(Object t) {
        this.fragment.onItemSelected.invoke(t);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
