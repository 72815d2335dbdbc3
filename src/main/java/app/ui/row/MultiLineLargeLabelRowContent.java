/*
 * Wraps a multi-line large-label row so it can be rendered later as a (Composer, Int) function.
 * Invoke hands the captured label state, both typographies, the modifier and the flags to
 * SwiftlyRowKt.updateRowMultilineLargeLabelAlt and returns whatever that call returns.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class MultiLineLargeLabelRowContent implements Function2 {
    /**
     * Passed through unchanged as the helper's first argument, unlike the wrappers that OR in the
     * low bit themselves.
     */
    public final int $flags;
    public final SwiftlyRowViewState.MultiLineLargeLabel $multiLineLargeLabel;
    public final Modifier $modifier;
    public final SwiftlyTypography $primaryTypography;
    public final SwiftlyTypography $secondaryTypography;

    public MultiLineLargeLabelRowContent(SwiftlyRowViewState.MultiLineLargeLabel multiLineLargeLabel, SwiftlyTypography swiftlyTypography, SwiftlyTypography swiftlyTypography2, Modifier modifier, int i) {
        this.$multiLineLargeLabel = multiLineLargeLabel;
        this.$primaryTypography = swiftlyTypography;
        this.$secondaryTypography = swiftlyTypography2;
        this.$modifier = modifier;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The argument order differs from the constructor's: flags and composer come first and the
        // label state comes last.
        return SwiftlyRowKt.updateRowMultilineLargeLabelAlt(this.$flags, composer, this.$modifier, this.$primaryTypography, this.$secondaryTypography, this.$multiLineLargeLabel);
    }
}
