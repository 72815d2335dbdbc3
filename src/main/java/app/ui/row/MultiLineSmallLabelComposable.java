/*
 * Lets Compose redraw a multi-line small label row by passing the captured label, title and
 * subtitle typographies and modifier to SwiftlyRowKt.updateRowMultilineSmallLabel.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class MultiLineSmallLabelComposable implements Function2 {

    public final SwiftlyRowViewState.MultiLineSmallLabel label;
    public final SwiftlyTypography titleTypography;
    public final SwiftlyTypography subtitleTypography;
    public final Modifier modifier;
    public final int changedFlags;

    public MultiLineSmallLabelComposable(SwiftlyRowViewState.MultiLineSmallLabel label, SwiftlyTypography titleTypography,
                                         SwiftlyTypography subtitleTypography, Modifier modifier, int changedFlags) {
        this.label = label;
        this.titleTypography = titleTypography;
        this.subtitleTypography = subtitleTypography;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer is the only argument put to use; the second is cast to Integer and
        // dereferenced, so null or another type throws.
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Stored flags are passed unchanged, ahead of the composer, modifier, both typographies
        // and label, and the callee's return value is handed straight back.
        return SwiftlyRowKt.updateRowMultilineSmallLabel(
            this.changedFlags, $composer, this.modifier, this.titleTypography, this.subtitleTypography, this.label);
    }
}
