/*
 * Replays a full SwiftlyTextTable call with the stored state, modifier, changed flags and default
 * mask each time it is invoked with a Composer and an Integer.
 */
package app.texttable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable.SwiftlyTextTableKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextTableViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextTableLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final SwiftlyTextTableViewState $state;

    public TextTableLambda(SwiftlyTextTableViewState state, Modifier modifier, int changed, int defaults) {
        this.$state = state;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The lowest flag bit is set and updateChangedFlags is applied, while the default mask
        // passes unchanged; Unit is returned.
        SwiftlyTextTableKt.SwiftlyTextTable(this.$state, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
