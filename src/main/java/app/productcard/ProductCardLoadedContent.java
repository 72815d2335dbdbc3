/*
 * Composer callback that re-renders the loaded state of a product card. It passes the stored
 * flags, the supplied composer and the captured Loaded state to
 * SwiftlyVProductCardKt.renderProductCardLoadedRestart and returns that call's result.
 */
package app.productcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;

import kotlin.jvm.functions.Function2;

public final class ProductCardLoadedContent implements Function2 {
    public final SwiftlyVProductCardViewState.Loaded loadedState;
    public final int changed;

    public ProductCardLoadedContent(SwiftlyVProductCardViewState.Loaded loadedState, int changed) {
        this.loadedState = loadedState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SwiftlyVProductCardViewState.Loaded loadedState = this.loadedState;
        // The invoke flag argument is only cast and discarded; the stored flags go in unchanged.
        return SwiftlyVProductCardKt.renderProductCardLoadedRestart(changed, composer, loadedState);
    }
}
