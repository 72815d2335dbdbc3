/*
 * Captures a checkout view model and saved changed flags so CartCheckoutScreen can be invoked
 * again from a Composer alone.
 */
package app.cart.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.cart.presentation.cart.AndroidCartCheckoutViewModel;
import com.caltano.platform.compose.cart.cart.CartCheckoutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartCheckoutScreenContent implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final AndroidCartCheckoutViewModel $viewModel;

    public CartCheckoutScreenContent(AndroidCartCheckoutViewModel androidCartCheckoutViewModel, int changed) {
        this.$viewModel = androidCartCheckoutViewModel;
        this.$$changed = changed;
    }

    /**
     * The int argument is ignored; the saved flags, with their lowest bit set, go through
     * updateChangedFlags before reaching the screen.
     */
    public final void invoke(Composer composer, int i) {
        CartCheckoutScreenKt.CartCheckoutScreen(this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        // Bridges the boxed Function2 signature: unboxes the Integer, delegates to the int version
        // and returns Unit.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
