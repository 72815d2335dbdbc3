/*
 * Renders a points-history row later as a (Composer, Int) function by forwarding the captured
 * state, modifier and flags to updatePointsHistory; the Int argument is only unboxed, so a null
 * there throws NullPointerException.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class PointsHistoryRowContent implements Function2 {
    public final int $flags;
    public final Modifier $modifier;
    public final SwiftlyRowViewState.PointsHistory $pointsHistory;

    public PointsHistoryRowContent(SwiftlyRowViewState.PointsHistory pointsHistory, Modifier modifier, int i) {
        this.$pointsHistory = pointsHistory;
        this.$modifier = modifier;
        // Stored as given; the helper receives it without any added bits.
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        return SwiftlyRowKt.updatePointsHistory(this.$flags, composer, this.$modifier, this.$pointsHistory);
    }
}
