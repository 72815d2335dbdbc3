/*
 * Zero-argument Kotlin function that always returns the serializer from the companion of
 * OldSwiftlyShoppingListItemViewState.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState;

import kotlin.jvm.functions.Function0;

public final class OldShoppingListItemStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return OldSwiftlyShoppingListItemViewState.Companion.serializer();
    }
}
