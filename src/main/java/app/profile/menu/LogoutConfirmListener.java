/*
 * Confirm handler of the logout dialog. When an activity is attached, it starts UnregisterTokenJob
 * on the IO dispatcher with ClearCacheAction, which removes the stored token and restarts the app,
 * as its callback. It always starts a second IO job that clears the cart count and then clears the
 * local cart cache synchronously. None of this work is awaited, so the three steps can finish in
 * any order.
 */
package app.profile.menu;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cart.localcache.CartLocalCached;
import app.messaging.FcmTokenManager;
import app.messaging.UnregisterTokenJob;
import app.storage.ClearCartCount;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // ClearCacheAction needs a context, so without an attached activity the token steps are
        // skipped entirely, while the cart clearing below still runs.
        if (activity != null) {
            FcmTokenManager tokenManager = FcmTokenManager.getInstance();
            ClearCacheAction onFinished = new ClearCacheAction(activity);
            // Each launch uses a new CoroutineScope that nothing keeps a reference to, so the job
            // is not tied to the fragment's lifecycle and goes on after the dialog or fragment is
            // gone.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new UnregisterTokenJob(tokenManager, onFinished).run(c));
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ClearCartCount().invoke(c));
        // This runs on the click thread and may finish before either IO job has started.
        new CartLocalCached().clear();
    }

    public LogoutConfirmListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
