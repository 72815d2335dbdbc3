/*
 * Renders a row with a subtitle later as a (Composer, Int) function. It forwards the flags, the
 * Composer, the modifier, the primary and secondary typographies and the WithSubtitle state to
 * updateRowWithSubtitle, and returns its result.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class WithSubtitleRowContent implements Function2 {
    public final int $flags;
    public final Modifier $modifier;
    /**
     * Given before the secondary typography, both in the constructor and in the helper call.
     */
    public final SwiftlyTypography $primaryTypography;
    public final SwiftlyTypography $secondaryTypography;
    public final SwiftlyRowViewState.WithSubtitle $withSubtitle;

    public WithSubtitleRowContent(SwiftlyRowViewState.WithSubtitle withSubtitle, SwiftlyTypography swiftlyTypography, SwiftlyTypography swiftlyTypography2, Modifier modifier, int i) {
        this.$withSubtitle = withSubtitle;
        this.$primaryTypography = swiftlyTypography;
        this.$secondaryTypography = swiftlyTypography2;
        this.$modifier = modifier;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Fails with ClassCastException if the first argument is not a Composer; a null second
        // argument throws NullPointerException on unboxing.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        return SwiftlyRowKt.updateRowWithSubtitle(this.$flags, composer, this.$modifier, this.$primaryTypography, this.$secondaryTypography, this.$withSubtitle);
    }
}
