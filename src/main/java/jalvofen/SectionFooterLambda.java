/*
 * Holds a text view state, a footer alignment and a changed-flags word, and on invoke hands them
 * with the supplied Composer to SwiftlySectionKt.sectionFooter, returning whatever that call
 * returns. The stored flags are passed as is, not run through updateChangedFlags.
 */
package jalvofen;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySectionKt;
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

// Restart lambda for the section footer.
public final class SectionFooterLambda implements Function2 {

    public final SwiftlyTextViewState textViewState;

    public final SwiftlySectionViewState.FooterAlignment footerAlignment;

    public final int changed;

    public SectionFooterLambda(SwiftlyTextViewState swiftlyTextViewState, SwiftlySectionViewState.FooterAlignment footerAlignment, int changed) {
        this.textViewState = swiftlyTextViewState;
        this.footerAlignment = footerAlignment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order differs from the constructor: flags and composer come first, then
        // alignment, then the text state.
        return SwiftlySectionKt.sectionFooter(this.changed, it, this.footerAlignment, this.textViewState);
    }
}
