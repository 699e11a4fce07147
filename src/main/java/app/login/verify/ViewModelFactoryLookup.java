package app.login.verify;

import androidx.activity.ComponentActivity;

import i.n.b.m_2;
import k.q.c.j_2;
import k.q.c.k_2;

public final class ViewModelFactoryLookup extends k_2 implements k.q.b.a {
    public final m_2 fragment;

    public ViewModelFactoryLookup(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object e() {
        ComponentActivity activity = this.fragment.s0();
        j_2.e(activity, "requireActivity()");
        // Returns the activity's default factory, paired with the activity-scoped store from
        // ViewModelStoreLookup.
        return activity.p();
    }
}
