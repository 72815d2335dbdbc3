/*
 * Keeps a cart item's price template with a changed mask and, when invoked with a Composer,
 * forwards both to SwiftlyCartItemKt.recomposeCartPrice, returning that call's result.
 */
package ui.cartitem;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.SwiftlyCartItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState;

import kotlin.jvm.functions.Function2;

public final class CartItemPriceTemplateLambda implements Function2 {
    /**
     * A nested type of the cart-item view state; only this piece, not the whole state, reaches the
     * price call.
     */
    public final SwiftlyCartItemViewState.PriceTemplate priceTemplate;
    public final int changedFlags;

    public CartItemPriceTemplateLambda(SwiftlyCartItemViewState.PriceTemplate priceTemplate, int changedFlags) {
        this.priceTemplate = priceTemplate;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        SwiftlyCartItemViewState.PriceTemplate priceTemplate = this.priceTemplate;
        return SwiftlyCartItemKt.recomposeCartPrice(changedFlags, composer, priceTemplate);
    }
}
