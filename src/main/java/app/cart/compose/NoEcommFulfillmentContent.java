/*
 * Captures a no-ecommerce-fulfillment view state and an int so noEcommFulfillmentSelectedRecompose
 * can be called again with just a Composer, returning whatever that call returns.
 */
package app.cart.compose;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cart.cart.CartScreenKt;
import com.caltano.platform.feature.cart.presentation.cart.CartContentViewState$NoEcommFulfillmentSelected;

import kotlin.jvm.functions.Function2;

public final class NoEcommFulfillmentContent implements Function2<Composer, Integer, Object> {
    public final int $$changed;
    public final CartContentViewState$NoEcommFulfillmentSelected $viewState;

    public NoEcommFulfillmentContent(CartContentViewState$NoEcommFulfillmentSelected noEcommFulfillmentSelected, int i) {
        this.$viewState = noEcommFulfillmentSelected;
        this.$$changed = i;
    }

    /**
     * The captured int is passed as given, with no bit set and no updateChangedFlags step, ahead
     * of the composer and view state; the incoming int is ignored.
     */
    public final Object invoke(Composer composer, int i) {
        return CartScreenKt.noEcommFulfillmentSelectedRecompose(this.$$changed, composer, this.$viewState);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Composer composer, Integer num) {
        return invoke(composer, num.intValue());
    }
}
