package app.ordertype.ui;

/**
 * Passes each success result, unchanged, to the callback given at construction.
 */
public final class FunctionSuccessListener implements f.e.a.c.m.f_2 {
    public FunctionSuccessListener(k.q.b.l_2 function1) {
        this.callback = function1;
    }

    @Override
    public final void e(Object obj) {
        k.q.b.l_2 callback = this.callback;
        callback.p(obj);
    }
	
	
    public final k.q.b.l_2 callback;
	
}
