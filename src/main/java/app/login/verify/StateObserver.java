/*
 * Reacts to signUpResponse updates from the shared view model while the fragment is resumed.
 * Status ordinal 0 shows loading. Ordinal 2 hides the progress bar, shows the code container
 * again, shows a toast saying a new code was sent, and hands off to NewCodeRequestHandlerKt on an
 * IO coroutine. Any other ordinal hides the progress bar and shows an unknown-error toast.
 */
package app.login.verify;

import android.content.Context;
import android.widget.LinearLayout;

import com.syderel.sa.R;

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

public final class StateObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final OtpVerificationFragment fragment;

    public StateObserver(OtpVerificationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object resource) {
        this.invoke((Resource) resource);
        return Unit.INSTANCE;
    }

    public final void invoke(Resource resource) {
        // Updates outside the resumed window are ignored. The later branches call requireContext,
        // which throws if the fragment has no context.
        if (this.fragment.resumed) {
            Intrinsics.checkNotNullExpressionValue(resource, "resource");
            String message;
            Context context;
            switch (resource.status.ordinal()) {
                case 0:
                    this.fragment.setLoading(true);
                    break;
                case 2:
                    this.fragment.setLoading(false);
                    // setLoading(false) leaves the container hidden if a loading update hid it, so
                    // it is made visible again here.
                    LinearLayout codeContainer = (LinearLayout) this.fragment.findCachedView(R.id.verificationCodeContainer);
                    if (codeContainer != null) {
                        codeContainer.setVisibility(0);
                    }

                    message = this.fragment.getString(R.string.new_code_sent_to_your_mobile);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.new_code_sent_to_your_mobile)");
                    context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    CommonUtils.showToast(message, context);
                    // The follow-up runs on a new IO-dispatcher scope that is not tied to the
                    // fragment's lifecycle. The fragment and the continuation are passed to the
                    // handler.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> NewCodeRequestHandlerKt.onNewCodeRequested(this.fragment, c));
                    break;
                default:
                    this.fragment.setLoading(false);
                    message = this.fragment.getString(R.string.unknown_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unknown_error)");
                    context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    CommonUtils.showToast(message, context);
            }
        }

    }
}
