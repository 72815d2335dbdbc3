/*
 * Compose restart lambda that redraws the footer text through updateFooter, using the text view
 * state, modifier and changed mask captured at construction. invoke casts the first argument to
 * the Composer. It unboxes and ignores the second argument and returns the callee's result.
 */
package melrozo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet.SwiftlyMelroZoKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class MelroZoTextContent implements Function2 {
    public final SwiftlyTextViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;

    public MelroZoTextContent(SwiftlyTextViewState swiftlyTextViewState, Modifier modifier, int i) {
        this.viewState = swiftlyTextViewState;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored mask is passed unchanged; unlike MelroZoContent, its lowest bit is not set.
        return SwiftlyMelroZoKt.updateFooter(this.changedFlags, (Composer) obj, this.modifier, this.viewState);
    }
}
