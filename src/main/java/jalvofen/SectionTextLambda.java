/*
 * Stores a text view state and changed flags and, when invoked with a Composer, forwards them to
 * SwiftlySectionKt.sectionText and returns that call's result unaltered.
 */
package jalvofen;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySectionKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

// Restart lambda for a text part of the section.
public final class SectionTextLambda implements Function2 {

    public final int changed;

    public final SwiftlyTextViewState textViewState;

    public SectionTextLambda(SwiftlyTextViewState swiftlyTextViewState, int changed) {
        this.textViewState = swiftlyTextViewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags go first and the composer second, the reverse of the constructor's order; the raw
        // flags are passed without setting the low bit.
        return SwiftlySectionKt.sectionText(this.changed, it, this.textViewState);
    }
}
