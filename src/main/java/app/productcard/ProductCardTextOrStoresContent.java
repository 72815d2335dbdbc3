/*
 * Composer callback whose stored index picks both the renderer and the cast of its payload. Index
 * 0 treats the payload as text state for SwiftlyVProductCardKt.renderProductTitleRestart. Any
 * other value treats it as stores-in-the-area state for
 * PrireTixInStoreViewKt.renderStoresInTheAreaRestart. Both branches forward the stored flags
 * unchanged and return the renderer's result.
 */
package app.productcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardKt;
import com.caltano.platform.compose.priretix.instore.PrireTixInStoreViewKt;
import com.caltano.platform.feature.priretix.presentation.instore.StoresInTheAreaViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class ProductCardTextOrStoresContent implements Function2 {
    // Selects which composable this shared lambda restarts and how payload is cast
    public final int switchIndex;
    /**
     * Must be a SwiftlyTextViewState when switchIndex is 0 and a StoresInTheAreaViewState
     * otherwise; a mismatch throws ClassCastException in invoke.
     */
    public final Object payload;
    public final int changed;

    public ProductCardTextOrStoresContent(int changed, int switchIndex, Object payload) {
        this.switchIndex = switchIndex;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Object payload = this.payload;
        switch (switchIndex) {
            case 0: {
                SwiftlyTextViewState state = (SwiftlyTextViewState) payload;
                return SwiftlyVProductCardKt.renderProductTitleRestart(changed, composer, state);
            }
            // Every non-zero index, negatives included, lands here.
            default: {
                StoresInTheAreaViewState state = (StoresInTheAreaViewState) payload;
                return PrireTixInStoreViewKt.renderStoresInTheAreaRestart(changed, composer, state);
            }
        }
    }
}
