package app.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Once the task completes, requests the messaging token and hands it on to the callback.
 */
public final class FcmTokenFetcher implements OnCompleteListener<String> {

    public final Function1 callback;

    public FcmTokenFetcher(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Function1 callback = this.callback;
        // The incoming task is not inspected; its completion alone starts this chain, and
        // FcmTokenCallback delivers the outcome.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCallback(callback));
    }
}
