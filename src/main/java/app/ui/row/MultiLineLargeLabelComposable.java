/*
 * Lets Compose redraw a multi-line large label row by forwarding the captured label, both
 * typographies and the modifier to SwiftlyRowKt.updateRowMultilineLargeLabel.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class MultiLineLargeLabelComposable implements Function2 {

    public final SwiftlyRowViewState.MultiLineLargeLabel label;
    public final SwiftlyTypography titleTypography;
    public final SwiftlyTypography subtitleTypography;
    public final Modifier modifier;
    public final int changedFlags;

    public MultiLineLargeLabelComposable(SwiftlyRowViewState.MultiLineLargeLabel label, SwiftlyTypography titleTypography,
                                         SwiftlyTypography subtitleTypography, Modifier modifier, int changedFlags) {
        this.label = label;
        this.titleTypography = titleTypography;
        this.subtitleTypography = subtitleTypography;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer is used; the boxed int is cast and dereferenced, so null or a
        // non-Integer throws, but its value is ignored.
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come first and unchanged, then composer, modifier, title typography, subtitle
        // typography and label; the callee's result is returned as is.
        return SwiftlyRowKt.updateRowMultilineLargeLabel(
            this.changedFlags, $composer, this.modifier, this.titleTypography, this.subtitleTypography, this.label);
    }
}
