/*
 * Captures what a garnevio detail needs and replays it on invoke: both masks, the Composer from
 * the first argument, then modifier, style, text and number, all passed to garnevioDetailContent,
 * whose result is returned. The second argument's value plays no part.
 */
package garnevio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioDetailStyle;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the garnevio detail text, with its modifier, style and an optional number.
 */
public final class GarnevioDetailContent implements Function2 {

    public final SwiftlyTextViewState text;

    public final Modifier modifier;

    public final SwiftlyGarnevioDetailStyle style;

    public final Integer number;

    public final int changed;

    /**
     * Second mask, forwarded right after the change mask and before the Composer.
     */
    public final int defaults;

    public GarnevioDetailContent(SwiftlyTextViewState swiftlyTextViewState, Modifier modifier, SwiftlyGarnevioDetailStyle swiftlyGarnevioDetailStyle, Integer num, int changed, int defaults) {
        this.text = swiftlyTextViewState;
        this.modifier = modifier;
        this.style = swiftlyGarnevioDetailStyle;
        this.number = num;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SwiftlyTextViewState swiftlyTextViewState = this.text;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Text is passed after modifier and style even though the constructor takes it first; keep
        // this order aligned with garnevioDetailContent's parameters.
        return SwiftlyGarnevioKt.garnevioDetailContent(this.changed, this.defaults, composer, this.modifier, this.style, swiftlyTextViewState, this.number);
    }
}
