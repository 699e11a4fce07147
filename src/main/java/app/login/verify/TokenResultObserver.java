/*
 * Reacts to tokenResponse updates while the fragment is resumed. Ordinal 0 shows loading. Ordinal
 * 2 hides the progress bar; when the payload carries a non-empty access token, it passes the
 * payload to CheckCodeResponseHandlerKt on an IO coroutine, and otherwise it reopens code entry.
 * Ordinal 1 shows a short toast with the error message, or with unknown_error when the message is
 * null, and then reopens code entry. Other ordinals do nothing. Reopening code entry means showing
 * the container and focusing the fourth digit.
 */
package app.login.verify;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.syderel.sa.R;
import com.syderel.sa.login.model.TokenResponse;
import com.syderel.sa.login.model.WrappedTokenResponse;

import app.base.Resource;
import app.android.util.AuthApi.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TokenResultObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final OtpVerificationFragment fragment;

    public TokenResultObserver(OtpVerificationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object resource) {
        this.invoke((Resource) resource);
        return Unit.INSTANCE;
    }

    public final void invoke(Resource res) {
        if (this.fragment.resumed) {
            Intrinsics.checkNotNullExpressionValue(res, "resource");
            // This is read before the switch and may be null. Only the ordinal-2 branch uses it,
            // and only after null checks.
            WrappedTokenResponse data = (WrappedTokenResponse) res.data;

            switch (res.status.ordinal()) {
                case 0:
                    this.fragment.setLoading(true);
                    break;
                case 2:
                    this.fragment.setLoading(false);

                    TokenResponse tokenResponse;
                    String accessToken;
                    // Each step short-circuits on null. A missing wrapper, a missing token
                    // response, a missing access token, or an empty token string all count as no
                    // token.
                    boolean hasToken = data != null
                            && (tokenResponse = data.getTokenResponse()) != null
                            && (accessToken = tokenResponse.getAccessToken()) != null
                            && accessToken.length() > 0;

                    if (hasToken) {
                        // Launched on a new IO-dispatcher scope that is not bound to the fragment.
                        // The handler receives the fragment and the same wrapper object.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CheckCodeResponseHandlerKt.onCheckCodeResponse(this.fragment, data, c));
                    } else {
                        // Without a usable token, the user stays on this screen. The container is
                        // shown and the last digit is focused through focusAndSelectAll, ready for
                        // another entry.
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
                    String msg = res.errorMessage;
                    // A null error message falls back to the unknown_error string so the toast
                    // still has text.
                    if (msg == null) {
                        msg = this.fragment.getString(R.string.unknown_error);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.unknown_error)");
                    }

                    Context context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    CommonUtils.showShortToast(msg, context);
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
