package app.preorder.listeners;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;

import f.e.a.c.m.f_2;

import k.q.b.l_2;

/**
 * Forwards a task's success result to a one-argument function and drops that function's return
 * value.
 */
public final class SuccessCallbackAdapter implements f_2 {
    public final l_2 callback;

    @Override
    public final void e(Object obj) {
        l_2 callback = this.callback;
        final int i = PreOrderInfoActivity.defaultIndex;
        callback.p(obj);
    }

    public SuccessCallbackAdapter(l_2 callback) {
        this.callback = callback;
    }
}
