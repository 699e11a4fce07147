/*
 * Data binding for a layout with a single text view and no variables or observed fields. The
 * public constructor maps the root's bound views into a one-slot array, keeps slot 0 as the text
 * view, tags the root with this binding and requests a rebind. executeBindings only clears the
 * dirty flags, so the text view is never changed by this class.
 */
package app.profile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.syderel.sa.R;

public class TextBinding extends BaseBinding {

    public long dirtyFlags = -1;

    public final AppCompatTextView textView;

    public TextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.textView = (AppCompatTextView) objs[0];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting 0x2 leaves the binding dirty, so hasPendingBindings() reports pending work after
            // construction.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // Size 1 gives the single slot read as objs[0]; passing null for the id table means no
        // views are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        return bindings;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /** This layout has no variables; like generated code for such a layout, any id is accepted. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    public void executeBindings() {
        // Zeroing the flags is the whole binding pass, which makes hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no change callback can trigger a rebind.
        return false;
    }

}
