/*
 * Re-runs either a wallet card section or a vertical layout from SwiftlyGarnevioKt, sharing one
 * class with index choosing the branch. Both branches hand the raw captured changed mask and the
 * composer to a helper and return whatever it returns.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.compose.loyalty.wallet.WalletScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState;
import com.caltano.platform.ui.loyalty.wallet.CardSectionState;

import kotlin.jvm.functions.Function2;

public final class WalletSectionLambda implements Function2<Object, Object, Object> {
    // Selects which of the shared lambda bodies runs in invoke.
    public final int index;
    /**
     * Holds a CardSectionState when index is 0 and a SwiftlyGarnevioViewState otherwise. A mismatch
     * throws ClassCastException in invoke.
     */
    public final Object captured;
    public final int changed;

    /**
     * Parameter order is changed, index, captured, unlike the field order, so callers passing
     * positional ints must not swap the first two.
     */
    public WalletSectionLambda(int changed, int index, Object captured) {
        this.index = index;
        this.captured = captured;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int index = this.index;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        Object captured = this.captured;
        switch (index) {
            case 0:
                // Only index 0 lands here; every other index, including negatives, takes the
                // default branch.
                return WalletScreenKt.recomposeCardSection(this.changed, composer, (CardSectionState) captured);
            default:
                return SwiftlyGarnevioKt.recomposeVertical(this.changed, composer, (SwiftlyGarnevioViewState) captured);
        }
    }
}
