/*
 * Recomposition callback shared by two screens: variant 0 re-runs the vertical store list for a
 * stores result, and every other variant re-runs the filled cart content. The captured changed
 * flags and the given Composer are passed straight to the chosen function, and its return value
 * becomes the result.
 */
package app.screens.lambdas;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cart.cart.CartScreenKt;
import com.caltano.platform.compose.priretix.storesearch.PrireTixStoreSearchScreenKt;
import com.caltano.platform.feature.cart.presentation.cart.CartContentViewState$Content;
import com.caltano.platform.feature.priretix.presentation.storesearch.StoreSearchContentViewState$StoresResult;

import kotlin.jvm.functions.Function2;

// Shared lambda class; the variant picks which body runs.
public final class StoreResultOrCartContentLambda implements Function2 {

    public final int variant;

    public final Object state;

    public final int changed;

    /**
     * Arguments arrive as changed, variant, state, which differs from the field order.
     */
    public StoreResultOrCartContentLambda(int changed, int variant, Object state) {
        this.variant = variant;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Object currentState = this.state;
        // Only 0 is special: variants 1, 2 or -1 all take the cart branch, where a non-cart state
        // throws ClassCastException.
        switch (currentVariant) {
            case 0:
                StoreSearchContentViewState$StoresResult storeSearchContentViewState$StoresResult = (StoreSearchContentViewState$StoresResult) currentState;
                return PrireTixStoreSearchScreenKt.updateStoresVerticalList(this.changed, composer, storeSearchContentViewState$StoresResult);
            default:
                CartContentViewState$Content cartContentViewState$Content = (CartContentViewState$Content) currentState;
                return CartScreenKt.filledCartRecompose(this.changed, composer, cartContentViewState$Content);
        }
    }
}
