/*
 * Lets Compose redraw a multi-line small label row through
 * SwiftlyRowKt.updateRowMultilineSmallLabelAlt, using the same label type as the plain small-label
 * variant but a different callee.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class MultiLineSmallLabelSecondaryComposable implements Function2 {

    public final SwiftlyRowViewState.MultiLineSmallLabel label;
    public final SwiftlyTypography titleTypography;
    public final SwiftlyTypography subtitleTypography;
    public final Modifier modifier;
    public final int changedFlags;

    public MultiLineSmallLabelSecondaryComposable(SwiftlyRowViewState.MultiLineSmallLabel label, SwiftlyTypography titleTypography,
                                              SwiftlyTypography subtitleTypography, Modifier modifier, int changedFlags) {
        this.label = label;
        this.titleTypography = titleTypography;
        this.subtitleTypography = subtitleTypography;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Just the Composer is needed; the boxed int is cast and dereferenced, which throws on
        // null or a non-Integer, then ignored.
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Order matters to the callee: unchanged flags, composer, modifier, title typography,
        // subtitle typography, then label; its result becomes this function's result.
        return SwiftlyRowKt.updateRowMultilineSmallLabelAlt(this.changedFlags, $composer, this.modifier,
            this.titleTypography, this.subtitleTypography, this.label);
    }
}
