package app.userprofile.promo;

import com.syderel.sa.main.userProfile.PromoCodeActivity;

import i.q.d0;

import k.q.b.l_2;
import k.q.c.j_2;

/**
 * Observer adapter that passes every emitted value, null included, unchanged to the wrapped
 * function.
 */
public final class PromoCodeFunctionObserver implements d0 {
    public final l_2 function;
    public PromoCodeFunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final void c(Object obj) {
        l_2 function = this.function;
        int flag = PromoCodeActivity.DEFAULT_FLAG;
        j_2.f(function, "$tmp0");
        function.p(obj);
    }
}
