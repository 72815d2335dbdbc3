/*
 * Runs the address item's click handler when one is set, by wrapping the view state's onClick
 * function and the view state in an AddressItemClickAction and invoking it at once. With no
 * handler the call does nothing and still returns Unit.
 */
package addressitem;

import app.lambdas2.AddressItemClickAction;

import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressItemStateAction implements Function0<Object> {
    public final SwiftlyAddressItemViewState viewState;

    public AddressItemStateAction(SwiftlyAddressItemViewState swiftlyAddressItemViewState) {
        this.viewState = swiftlyAddressItemViewState;
    }

    @Override
    public final Object invoke() {
        SwiftlyAddressItemViewState swiftlyAddressItemViewState = this.viewState;
        Function1<String, Unit> function1 = swiftlyAddressItemViewState.getOnClick();
        // A null onClick leaves function0 null, so the guard below skips the call.
        Function0 function0 = function1 != null ? new AddressItemClickAction(function1, swiftlyAddressItemViewState) : null;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
