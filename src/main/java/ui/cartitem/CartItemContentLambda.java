/*
 * Captures a cart-item view state and a changed mask, and on each invoke passes them with the
 * Composer to SwiftlyCartItemKt.recomposeDescription, returning its result. The mask goes through
 * unchanged.
 */
package ui.cartitem;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.SwiftlyCartItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState;

import kotlin.jvm.functions.Function2;

public final class CartItemContentLambda implements Function2 {
    public final SwiftlyCartItemViewState viewState;
    public final int changedFlags;

    public CartItemContentLambda(SwiftlyCartItemViewState viewState, int changedFlags) {
        this.viewState = viewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both casts fail fast: a non-Composer first argument, or a null or non-Integer second
        // argument, throws before anything is drawn.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        SwiftlyCartItemViewState viewState = this.viewState;
        return SwiftlyCartItemKt.recomposeDescription(changedFlags, composer, viewState);
    }
}
