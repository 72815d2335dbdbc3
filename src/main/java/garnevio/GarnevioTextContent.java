/*
 * On each invoke, passes the captured change mask, the received Composer, the primary and
 * secondary text states and the optional number to garnevioTextContent in that order, returning
 * what it returns.
 */
package garnevio;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the garnevio's primary and secondary text, plus an optional number.
 */
public final class GarnevioTextContent implements Function2 {

    public final SwiftlyTextViewState primaryText;

    public final SwiftlyTextViewState secondaryText;

    /**
     * Boxed Integer, so it may be null; forwarded without unboxing.
     */
    public final Integer number;

    public final int changed;

    public GarnevioTextContent(SwiftlyTextViewState swiftlyTextViewState, SwiftlyTextViewState swiftlyTextViewState2, Integer num, int changed) {
        this.primaryText = swiftlyTextViewState;
        this.secondaryText = swiftlyTextViewState2;
        this.number = num;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer; the second is cast to
        // Number only to be discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        return SwiftlyGarnevioKt.garnevioTextContent(this.changed, composer, this.primaryText, this.secondaryText, this.number);
    }
}
