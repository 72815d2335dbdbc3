/*
 * Re-runs the library's DefaultIconContent composable with a captured icon and row state when it
 * is invoked with a Composer; the Int argument is unboxed and otherwise ignored.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultIconContentRecompose implements Function2 {
    /**
     * Change flags captured at creation. Before handing them on, invoke sets their low bit and
     * passes the result through the runtime's updateChangedFlags.
     */
    public final int $$changed;
    public final SemanticIcon $icon;
    public final SwiftlyRowViewState $rowState;

    public DefaultIconContentRecompose(SemanticIcon semanticIcon, SwiftlyRowViewState swiftlyRowViewState, int i) {
        this.$icon = semanticIcon;
        this.$rowState = swiftlyRowViewState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        SwiftlyRowKt.DefaultIconContent(this.$icon, this.$rowState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
