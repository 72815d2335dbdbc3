/*
 * Function with no arguments that returns the serializer for the loaded product card's price
 * template on each call.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;

import kotlin.jvm.functions.Function0;

public final class ProductCardPriceTemplateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyVProductCardViewState.Loaded.PriceTemplate.Companion.serializer();
    }
}
