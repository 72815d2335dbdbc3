/*
 * Captures a cart view state, the current-store view model and saved changed flags so
 * CartScreenKt.ContentView can be called again given only a Composer; the boxed invoke unboxes its
 * Integer and delegates to the int version.
 */
package app.cart.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.cart.cart.CartScreenKt;
import com.caltano.platform.feature.cart.presentation.cart.CartViewState;
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartScreenContent implements Function2<Composer, Integer, Unit> {
    public final UsersCurrentStoreViewModel $currentStoreViewModel;
    public final int $$changed;
    public final CartViewState $viewState;

    public CartScreenContent(CartViewState cartViewState, UsersCurrentStoreViewModel usersCurrentStoreViewModel, int changed) {
        this.$viewState = cartViewState;
        this.$currentStoreViewModel = usersCurrentStoreViewModel;
        this.$$changed = changed;
    }

    /**
     * The incoming int is ignored: only the captured flags, with their lowest bit set and passed
     * through updateChangedFlags, reach ContentView.
     */
    public final void invoke(Composer composer, int i) {
        CartScreenKt.ContentView(this.$viewState, this.$currentStoreViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
