/*
 * Restart callback for the cart item sample screen. It stores the change flags of the first call
 * and, given a composer, calls the screen again with them.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyCartItemSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartItemSampleContent implements Function2 {
    public final int $$changed;

    public CartItemSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The first argument must be a Composer and the second an Integer, or the casts throw. The
        // flags value itself is not used, and bit 0 is set on the stored flags instead.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The cart item sample screen is reached through this class in the built app.
        SwiftlyCartItemSampleScreenKt.SwiftlyCartItemSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
