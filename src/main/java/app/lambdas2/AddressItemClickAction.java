/*
 * Turns a click with no arguments into a call of the stored one-argument callback with the stored
 * item's id, ignores what the callback returns, and returns Unit.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressItemClickAction implements Function0 {
  public final Function1 callback;

  public final SwiftlyAddressItemViewState item;

  public AddressItemClickAction(Function1 p, SwiftlyAddressItemViewState p0) {
    callback = p;
    item = p0;
  }

  @Override
  public Object invoke() {
    callback.invoke(item.getId());
    return Unit.INSTANCE;
  }
}
