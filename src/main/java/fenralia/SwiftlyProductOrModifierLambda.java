/*
 * A Function2 holding two bodies chosen by kind. Kind 0 calls SwiftlyMessageKt.messageIcon and any
 * other kind calls SwiftlyHProductCardKt.updatePromoPriceText. Each call gets the captured
 * $$changed and the given composer, and the callee's result is returned.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyProductOrModifierLambda implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    /**
     * Holds a Modifier when kind is 0 and a SwiftlyTextViewState otherwise. A mismatch throws
     * ClassCastException.
     */
    public final Object $promoPrice;
    public final int $$changed;

    /**
     * The parameter order is changed, kind, captured, so new SwiftlyProductOrModifierLambda(0, 0,
     * modifier) runs the messageIcon body.
     */
    public SwiftlyProductOrModifierLambda(int changed, int kind, Object captured) {
        this.kind = kind;
        this.$promoPrice = captured;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        switch (kind) {
            case 0:
                return SwiftlyMessageKt.messageIcon(this.$$changed, (Composer) composer, (Modifier) this.$promoPrice);
            default:
                return SwiftlyHProductCardKt.updatePromoPriceText(this.$$changed, (Composer) composer, (SwiftlyTextViewState) this.$promoPrice);
        }
    }
}
