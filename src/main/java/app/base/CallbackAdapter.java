/*
 * Wraps a two-argument callback: it casts the second argument to a boolean cached flag, passes
 * both arguments on and returns Unit.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CallbackAdapter extends Lambda implements Function2 {
   @Override
   public Object invoke(Object data, Object cached) {
      boolean isCached = (Boolean)cached;
      this.callback.invoke(data, isCached);
      return Unit.INSTANCE;
   }

   public CallbackAdapter( Function2 callback) {
      super(2);
      this.callback = callback;
   }

    public final Function2 callback;
}
