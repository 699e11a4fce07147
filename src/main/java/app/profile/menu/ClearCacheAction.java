/*
 * A no-argument function object that removes the stored token for one activity and then restarts
 * the application; LogoutConfirmListener hands it to UnregisterTokenJob as its completion step.
 */
package app.profile.menu;

import androidx.fragment.app.FragmentActivity;

import com.syderel.sa.SydeRelApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.auth.TokenRemoverKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class ClearCacheAction extends Lambda implements Function0 {
    public final FragmentActivity activity;

    @Override
    public Object invoke() {
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "it");
        Intrinsics.checkNotNullParameter(activity, "context");
        try {
            // runBlocking holds the calling thread until removeToken completes, so the restart
            // below only starts once the token removal has finished; an interrupt is rethrown
            // unchecked and skips the restart.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> TokenRemoverKt.removeToken(activity, c));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        SydeRelApplication.restartApp();
        return Unit.INSTANCE;
    }

    public ClearCacheAction(FragmentActivity fragmentActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = fragmentActivity;
    }
}
