package app.login.verify;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.syderel.sa.R;
import com.syderel.sa.login.model.TokenResponse;
import com.syderel.sa.login.model.WrappedTokenResponse;

import app.base.Resource;
import app.android.util.CommonUtils;
import k.l_2;
import k.q.c.j_2;
import k.q.c.k_2;
import l.a.n0;

public final class TokenResultObserver extends k_2 implements k.q.b.l_2 {
    public final OtpVerificationFragment fragment;

    public TokenResultObserver(OtpVerificationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object p(Object resource) {
        this.invoke((Resource) resource);
        return l_2.a;
    }

    /**
     * Does nothing while resumed is false; such results are dropped by this observer, not
     * deferred.
     */
    public final void invoke(Resource res) {
        if (this.fragment.resumed) {
            j_2.e(res, "resource");
            WrappedTokenResponse data = (WrappedTokenResponse) res.data;

            // Branches on the status ordinal, so reordering that enum changes behaviour here. 0
            // shows loading, 1 the error message, 2 the outcome, and any other ordinal does
            // nothing.
            switch (res.status.ordinal()) {
                case 0:
                    this.fragment.setLoading(true);
                    break;
                case 2:
                    this.fragment.setLoading(false);

                    TokenResponse tokenResponse;
                    String accessToken;
                    // Success counts only with a non-null, non-empty access token. A success
                    // without one is treated like a rejected code, and the fields are shown again.
                    boolean hasToken = data != null
                            && (tokenResponse = data.getTokenResponse()) != null
                            && (accessToken = tokenResponse.getAccessToken()) != null
                            && accessToken.length() > 0;

                    if (hasToken) {
                        f.h.a.b.Z(f.h.a.b.a(n0.b_3), null, null, new CheckCodeResponseHandler(this.fragment, data, null), 3, null);
                    } else {
                        LinearLayout codeContainer = (LinearLayout) this.fragment.findCachedView(R.id.verificationCodeContainer);
                        if (codeContainer != null) {
                            codeContainer.setVisibility(0);
                        }

                        AppCompatEditText lastDigit = (AppCompatEditText) this.fragment.findCachedView(R.id.codeDigit4);
                        if (lastDigit != null) {
                            CommonUtils.focusAndSelectAll(lastDigit);
                        }
                    }
                    break;
                case 1:
                    this.fragment.setLoading(false);
                    String msg = res.message;
                    // A null message falls back to the unknown_error text.
                    if (msg == null) {
                        msg = this.fragment.G(R.string.unknown_error);
                        j_2.e(msg, "getString(R.string.unknown_error)");
                    }

                    Context context = this.fragment.t0();
                    j_2.e(context, "requireContext()");
                    CommonUtils.showShortToast(msg, context);
                    // Loading hid the container and setLoading(false) does not restore it, so it
                    // is shown here before focusing the last digit.
                    LinearLayout codeContainer = (LinearLayout) this.fragment.findCachedView(R.id.verificationCodeContainer);
                    if (codeContainer != null) {
                        codeContainer.setVisibility(0);
                    }

                    AppCompatEditText lastDigit = (AppCompatEditText) this.fragment.findCachedView(R.id.codeDigit4);
                    if (lastDigit != null) {
                        CommonUtils.focusAndSelectAll(lastDigit);
                    }
                    break;
            }
        }

    }
}
