/*
 * Renders the store locator composable with a fixed view state and modifier each time Compose
 * invokes this `Function2`. It sets bit 0 on the stored changed flags before passing them on.
 */
package app.ui.storelocator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelocator.SwiftlyStoreLocatorKt;
import com.caltano.platform.ui.componentCore.SwiftlyStoreLocatorViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreLocatorContent implements Function2 {
    public final SwiftlyStoreLocatorViewState viewState;
    public final Modifier modifier;
    /**
     * These are the flags stored at construction; bit 0 is set on them at each invocation.
     */
    public final int changed;

    public StoreLocatorContent(SwiftlyStoreLocatorViewState viewState, Modifier modifier, int changed) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The view state, modifier and flags are forwarded, with 0 as the last argument.
        SwiftlyStoreLocatorKt.SwiftlyStoreLocator(this.viewState, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
