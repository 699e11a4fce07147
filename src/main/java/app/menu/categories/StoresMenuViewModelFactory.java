package app.menu.categories;

import androidx.activity.ComponentActivity;

import i.n.b.m_2;

import k.q.c.j_2;
import k.q.c.k_2;

/**
 * Uses the activity's default factory, matching the activity-scoped store from which the view
 * model is taken.
 */
public final class StoresMenuViewModelFactory extends k_2 implements k.q.b.a {
    public final m_2 fragment;

    public StoresMenuViewModelFactory(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object e() {
        Object activity = fragment.s0();
        j_2.e(activity, "requireActivity()");
        return ((ComponentActivity) activity).getDefaultViewModelProviderFactory();
    }
}
