/*
 * Restarts the whole cart-item composable from its captured view state, modifier and two masks.
 * Each invoke derives fresh changed flags, calls SwiftlyCartItemKt.SwiftlyCartItem, then returns
 * Unit.
 */
package ui.cartitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.SwiftlyCartItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartItemLambda implements Function2 {
    public final SwiftlyCartItemViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Given as the final argument without change.
     */
    public final int defaultMask;

    public CartItemLambda(SwiftlyCartItemViewState viewState, Modifier modifier, int changedFlags, int defaultMask) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // Setting the lowest bit means a stored mask of 0 reaches updateChangedFlags as 1, and a
        // mask of 4 as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyCartItemKt.SwiftlyCartItem(this.viewState, this.modifier, composer, updateChangedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
