/*
 * Re-renders a full SwiftlyRow from a captured row state and two typographies each time Compose
 * invokes it with a Composer, and returns Unit.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowComposable implements Function2 {

    public final SwiftlyRowViewState rowState;
    public final SwiftlyTypography titleTypography;
    public final SwiftlyTypography subtitleTypography;
    public final int changedFlags;
    /**
     * Passed through untouched as the last argument of SwiftlyRow, unlike changedFlags, which is
     * recomputed.
     */
    public final int defaultFlags;

    public RowComposable(SwiftlyRowViewState rowState, SwiftlyTypography titleTypography, SwiftlyTypography subtitleTypography, int changedFlags, int defaultFlags) {
        this.rowState = rowState;
        this.titleTypography = titleTypography;
        this.subtitleTypography = subtitleTypography;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the stored flags feed this: for example 4 becomes 5 (4 | 1) and then goes through
        // updateChangedFlags; the incoming boxed int is checked to be a non-null Integer but never
        // used.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyRowKt.SwiftlyRow(rowState, titleTypography, subtitleTypography, $composer, $changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
