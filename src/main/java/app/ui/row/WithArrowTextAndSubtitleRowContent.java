/*
 * Renders a row with an arrow, text and subtitle. Invoke takes the Composer from its first
 * argument and forwards the flags, modifier, both typographies and the captured row state to
 * updateRowWithArrowTextAndSubtitle, returning that helper's result.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class WithArrowTextAndSubtitleRowContent implements Function2 {
    public final int $flags;
    public final Modifier $modifier;
    /**
     * The primary and secondary typographies are passed in constructor order, so swapping the
     * constructor arguments swaps the styles given to the helper.
     */
    public final SwiftlyTypography $primaryTypography;
    public final SwiftlyTypography $secondaryTypography;
    public final SwiftlyRowViewState.WithArrowTextAndSubtitle $withArrowTextAndSubtitle;

    public WithArrowTextAndSubtitleRowContent(SwiftlyRowViewState.WithArrowTextAndSubtitle withArrowTextAndSubtitle, SwiftlyTypography swiftlyTypography, SwiftlyTypography swiftlyTypography2, Modifier modifier, int i) {
        this.$withArrowTextAndSubtitle = withArrowTextAndSubtitle;
        this.$primaryTypography = swiftlyTypography;
        this.$secondaryTypography = swiftlyTypography2;
        this.$modifier = modifier;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The Int argument is only unboxed; its value plays no part in the call.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        return SwiftlyRowKt.updateRowWithArrowTextAndSubtitle(this.$flags, composer, this.$modifier, this.$primaryTypography, this.$secondaryTypography, this.$withArrowTextAndSubtitle);
    }
}
