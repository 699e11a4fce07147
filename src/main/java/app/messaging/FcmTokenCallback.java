package app.messaging;

import f.e.a.c.m.d;
import f.e.a.c.m.i_2;

import k.q.b.l_2;

/**
 * Passes the task's result to the callback, or an empty string if the task did not succeed.
 */
public final class FcmTokenCallback implements d {

    public final l_2 callback;

    public FcmTokenCallback(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(i_2 task) {
        l_2 function = this.callback;
        // A failed task passes an empty string instead of its result.
        function.p(task.n() ? task.j() : "");
    }
}
