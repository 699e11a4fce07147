package app.profile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.syderel.sa.R;

public class TextBinding extends BaseBinding {

    public long dirtyFlags = -1;

    public final AppCompatTextView textView;

    public TextBinding(i.k.d bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private TextBinding(i.k.d bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.textView = (AppCompatTextView) objs[0];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting 0x2 leaves the binding dirty, so d() reports pending work right after
            // construction.
            dirtyFlags = 0x2L;
        }
        j();
    }

    private static Object[] mapBindings(i.k.d bindingComponent, View root) {
        final Object[] bindings = new Object[1];
        f(bindingComponent, root, bindings, null, true);
        return bindings;
    }


    @Override
    public void b() {
        synchronized (this) {
            // Only clears the flags; this binding has no expressions to apply.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean g(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never marks this binding dirty.
        return false;
    }

}
