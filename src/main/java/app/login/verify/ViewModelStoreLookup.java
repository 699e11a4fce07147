package app.login.verify;

import androidx.activity.ComponentActivity;

import i.n.b.m_2;
import i.q.u0;
import k.q.c.j_2;
import k.q.c.k_2;

public final class ViewModelStoreLookup extends k_2 implements k.q.b.a {
    public final m_2 fragment;

    public ViewModelStoreLookup(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public u0 e() {
        // Uses the activity's store, so every fragment of that activity asking for LoginViewModel
        // gets the same instance.
        ComponentActivity activity = this.fragment.s0();
        j_2.e(activity, "requireActivity()");
        u0 store = activity.j();
        j_2.e(store, "requireActivity().viewModelStore");
        return store;
    }
}
