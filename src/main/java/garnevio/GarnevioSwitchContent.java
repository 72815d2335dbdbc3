/*
 * One callback type covering two render calls, picked by the captured variant, with the untyped
 * value field holding whichever argument that call needs. invoke reads the variant on each call,
 * casts value to the matching type and uses the Composer from its first argument.
 */
package garnevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.SwiftlyPipsKt;
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioVerticalConstraintStyle;
import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Selects between the vertical constraint content (0) and the pips (otherwise). */
public final class GarnevioSwitchContent implements Function2 {

    public final int variant;

    public final Object value;

    public final int changed;

    /**
     * Parameters come as changed, variant, value; the variant must match value's runtime type, or
     * invoke throws ClassCastException.
     */
    public GarnevioSwitchContent(int changed, int variant, Object value) {
        this.variant = variant;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                SwiftlyGarnevioVerticalConstraintStyle swiftlyGarnevioVerticalConstraintStyle = (SwiftlyGarnevioVerticalConstraintStyle) this.value;
                Composer composer = (Composer) obj;
                int changed = this.changed;
                // This branch returns the callee's result and passes the change mask unchanged.
                return SwiftlyGarnevioKt.garnevioVerticalConstraintContent(changed, composer, swiftlyGarnevioVerticalConstraintStyle);
            default:
                ((Number) obj2).intValue();
                SwiftlyPipsViewState swiftlyPipsViewState = (SwiftlyPipsViewState) this.value;
                int pipsChanged = this.changed;
                // Here the mask gains its lowest bit before updateChangedFlags and Unit is
                // returned; every non-zero variant lands here.
                SwiftlyPipsKt.SwiftlyPips(swiftlyPipsViewState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(pipsChanged | 1));
                return Unit.INSTANCE;
        }
    }
}
