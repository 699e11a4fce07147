package app.profile.menu;

import androidx.fragment.app.FragmentActivity;

import com.syderel.sa.SydeRelApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.auth.TokenRemover;
import app.coroutines.Coroutines;

/**
 * Callback handed to UnregisterTokenJob. It keeps the activity so TokenRemover still has a context
 * after the dialog closes.
 */
public final class ClearCacheAction extends Lambda implements Function0 {
    public final FragmentActivity activity;

    @Override
    public Object invoke() {
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "it");
        Intrinsics.checkNotNullParameter(activity, "context");
        // runBlocking holds the calling thread until TokenRemover finishes, so restart() never
        // runs before it.
        Coroutines.runBlocking(null, new TokenRemover(activity, null), 1, null);
        SydeRelApplication.restart();
        return Unit.INSTANCE;
    }

    public ClearCacheAction(FragmentActivity fragmentActivity) {
        super(0);
        this.activity = fragmentActivity;
    }
}
