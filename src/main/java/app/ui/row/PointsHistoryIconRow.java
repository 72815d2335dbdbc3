/*
 * Renders the icon part of a points-history row. Invoke casts its first argument to a Composer,
 * unboxes and discards the Int, and forwards the flags, composer, icon and state to
 * updatePointsHistoryIconContent, returning its result.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class PointsHistoryIconRow implements Function2 {
    public final int $flags;
    public final SemanticIcon $icon;
    public final SwiftlyRowViewState.PointsHistory $pointsHistory;

    public PointsHistoryIconRow(SemanticIcon semanticIcon, SwiftlyRowViewState.PointsHistory pointsHistory, int i) {
        this.$icon = semanticIcon;
        this.$pointsHistory = pointsHistory;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A first argument that is not a Composer fails here with ClassCastException before the
        // helper is reached.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        return SwiftlyRowKt.updatePointsHistoryIconContent(this.$flags, composer, this.$icon, this.$pointsHistory);
    }
}
