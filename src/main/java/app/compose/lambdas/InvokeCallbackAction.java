/*
 * No-argument function that calls the captured callback, discards its result and returns Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction implements Function0 {
   public final Function0 callback;

   public InvokeCallbackAction(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // A null callback throws NullPointerException here.
      this.callback.invoke();
      return Unit.INSTANCE;
   }
}
