/*
 * Produces the SwiftlyTopBarViewState serializer via its companion whenever invoked, and keeps no
 * state.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState;

import kotlin.jvm.functions.Function0;

public final class TopBarStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyTopBarViewState.Companion.serializer();
    }
}
