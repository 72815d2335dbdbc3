/*
 * Returns the SwiftlyVProductCardViewState serializer on each call, with no arguments or state.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;

import kotlin.jvm.functions.Function0;

public final class VProductCardStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyVProductCardViewState.Companion.serializer();
    }
}
