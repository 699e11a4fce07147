package app.home.viewmodel;

import i.q.d0;

import k.q.b.l_2;
import k.q.c.j_2;

public final class TransformObserver<T> implements d0<T> {
    public final l_2 function;

    public TransformObserver(l_2 function) {
        this.function = function;
    }

    /**
     * Works exactly like LambdaObserver, passing each value unchanged to function.
     */
    @Override
    public final void c(T t) {
        j_2.f(this.function, "$tmp0");
        this.function.p(t);
    }
}
