/*
 * Renders a row from the general SwiftlyRowViewState rather than from one specific subtype. It
 * forwards that state with both typographies, the modifier and the flags to updateRowContent; no
 * subtype check happens here.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyRowContent implements Function2 {
    public final int $flags;
    public final Modifier $modifier;
    public final SwiftlyTypography $primaryTypography;
    public final SwiftlyTypography $secondaryTypography;
    /**
     * Typed as the base view state, so any subtype can be captured without a cast.
     */
    public final SwiftlyRowViewState $rowState;

    public SwiftlyRowContent(SwiftlyRowViewState swiftlyRowViewState, SwiftlyTypography swiftlyTypography, SwiftlyTypography swiftlyTypography2, Modifier modifier, int i) {
        this.$rowState = swiftlyRowViewState;
        this.$primaryTypography = swiftlyTypography;
        this.$secondaryTypography = swiftlyTypography2;
        this.$modifier = modifier;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The typographies keep constructor order, with primary before secondary.
        return SwiftlyRowKt.updateRowContent(this.$flags, composer, this.$modifier, this.$primaryTypography, this.$secondaryTypography, this.$rowState);
    }
}
