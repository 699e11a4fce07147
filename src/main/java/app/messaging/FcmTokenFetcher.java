package app.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import f.e.a.c.m.d;
import f.e.a.c.m.i_2;

import k.q.b.l_2;

/**
 * Once the task completes, requests the messaging token and hands it on to the callback.
 */
public final class FcmTokenFetcher implements d {

    public final l_2 callback;

    public FcmTokenFetcher(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        // The incoming task is not inspected; its completion alone starts this chain, and
        // FcmTokenCallback delivers the outcome.
        FirebaseMessaging.a().c_3.h().f(f.e.b.v.j_2.a).b(new FcmTokenCallback(callback));
    }
}
