package app.menu.categories;

import androidx.activity.ComponentActivity;

import i.n.b.m_2;
import i.q.u0;

import k.q.c.j_2;
import k.q.c.k_2;

/**
 * Supplies the activity's ViewModelStore, so the view model lives as long as the activity, not
 * this fragment, and is shared across its fragments.
 */
public final class StoresMenuViewModelStoreOwner extends k_2 implements k.q.b.a {
    public final m_2 fragment;

    public StoresMenuViewModelStoreOwner(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object e() {
        Object activity = fragment.s0();
        j_2.e(activity, "requireActivity()");
        u0 viewModelStore = ((ComponentActivity) activity).getViewModelStore();
        j_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
