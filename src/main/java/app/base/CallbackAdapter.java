package app.base;

import k.l_2;
import k.q.b.p;
import k.q.c.k_2;

/**
 * Passes the data and the cached flag through unchanged. A null flag fails when it is unboxed.
 */
public final class CallbackAdapter extends k_2 implements p {
   @Override
   public Object m(Object data, Object cached) {
      boolean isCached = (Boolean)cached;
      this.callback.m(data, isCached);
      return l_2.a;
   }

   public CallbackAdapter( p callback) {
      super(2);
      this.callback = callback;
   }

    public final p callback;
}
