package app.login.verify;

import android.content.Context;
import android.widget.LinearLayout;

import com.syderel.sa.R;

import app.base.Resource;
import app.android.util.CommonUtils;
import k.l_2;
import k.q.c.j_2;
import k.q.c.k_2;
import l.a.n0;

public final class StateObserver extends k_2 implements k.q.b.l_2 {
    public final OtpVerificationFragment fragment;

    public StateObserver(OtpVerificationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object p(Object resource) {
        this.invoke((Resource) resource);
        return l_2.a;
    }

    /**
     * Does nothing while resumed is false.
     */
    public final void invoke(Resource resource) {
        if (this.fragment.resumed) {
            j_2.e(resource, "resource");
            String message;
            Context context;
            // Ordinal 0 shows loading and 2 a new-code success. Every other ordinal falls into the
            // default branch and shows unknown_error, ignoring resource.message.
            switch (resource.status.ordinal()) {
                case 0:
                    this.fragment.setLoading(true);
                    break;
                case 2:
                    this.fragment.setLoading(false);
                    // Shown again because setLoading(true) hid it and setLoading(false) leaves it
                    // hidden.
                    LinearLayout codeContainer = (LinearLayout) this.fragment.findCachedView(R.id.verificationCodeContainer);
                    if (codeContainer != null) {
                        codeContainer.setVisibility(0);
                    }

                    message = this.fragment.G(R.string.new_code_sent_to_your_mobile);
                    j_2.e(message, "getString(R.string.new_code_sent_to_your_mobile)");
                    context = this.fragment.t0();
                    j_2.e(context, "requireContext()");
                    CommonUtils.showToast(message, context);
                    // Launched after the toast. NewCodeRequestHandler receives only the fragment,
                    // not the resource.
                    f.h.a.b.Z(f.h.a.b.a(n0.b_3), null, null, new NewCodeRequestHandler(this.fragment, null), 3, null);
                    break;
                default:
                    this.fragment.setLoading(false);
                    message = this.fragment.G(R.string.unknown_error);
                    j_2.e(message, "getString(R.string.unknown_error)");
                    context = this.fragment.t0();
                    j_2.e(context, "requireContext()");
                    CommonUtils.showToast(message, context);
            }
        }

    }
}
