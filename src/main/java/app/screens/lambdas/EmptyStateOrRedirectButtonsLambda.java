/*
 * Recomposition callback shared by two screens: variant 0 re-runs the store search error content,
 * and any other variant re-runs the cart redirect buttons. Each gets the captured changed flags
 * and the Composer passed to invoke. Whatever the chosen call returns is returned unchanged.
 */
package app.screens.lambdas;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cart.cart.CartScreenKt;
import com.caltano.platform.compose.priretix.storesearch.PrireTixStoreSearchScreenKt;
import com.caltano.platform.feature.cart.presentation.cart.CartRedirectButtonsViewState;
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState;

import kotlin.jvm.functions.Function2;

// Shared lambda class; the variant picks which body runs.
public final class EmptyStateOrRedirectButtonsLambda implements Function2 {

    public final int variant;

    public final Object state;

    public final int changed;

    /**
     * Note the argument order: changed comes first, then variant, then state.
     */
    public EmptyStateOrRedirectButtonsLambda(int changed, int variant, Object state) {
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
        // The state's type must match the variant; for example, variant 0 with a cart view state
        // throws ClassCastException at the cast.
        switch (currentVariant) {
            case 0:
                SwiftlyEmptyStateViewState swiftlyEmptyStateViewState = (SwiftlyEmptyStateViewState) currentState;
                return PrireTixStoreSearchScreenKt.updateError(this.changed, composer, swiftlyEmptyStateViewState);
            default:
                CartRedirectButtonsViewState cartRedirectButtonsViewState = (CartRedirectButtonsViewState) currentState;
                return CartScreenKt.redirectButtonsRecompose(this.changed, composer, cartRedirectButtonsViewState);
        }
    }
}
