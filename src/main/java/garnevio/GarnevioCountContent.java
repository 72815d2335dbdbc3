/*
 * Holds a count text state, an optional number and a change mask, and on invoke passes them with
 * the received Composer to garnevioCountContent, returning that call's result.
 */
package garnevio;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the garnevio count text and its optional number.
 */
public final class GarnevioCountContent implements Function2 {

    public final SwiftlyTextViewState text;

    /**
     * Boxed, so it can hold null; invoke forwards it without unboxing.
     */
    public final Integer number;

    public final int changed;

    public GarnevioCountContent(SwiftlyTextViewState swiftlyTextViewState, Integer num, int changed) {
        this.text = swiftlyTextViewState;
        this.number = num;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The change mask leads and the Composer follows, ahead of text and number.
        return SwiftlyGarnevioKt.garnevioCountContent(this.changed, composer, this.text, this.number);
    }
}
