/*
 * Deferred call that redraws a whole vertical list by replaying the captured view state, modifier,
 * change mask and defaults mask into SwiftlyVerticalList with whatever Composer it is invoked
 * with.
 */
package app.ui.rebates;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalListKt;
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerticalListContent implements Function2 {

    public final SwiftlyVerticalListViewState state;

    public final Modifier modifier;

    public final int changed;

    /**
     * Defaults bitmask, forwarded untouched as the last argument of SwiftlyVerticalList.
     */
    public final int defaults;

    public VerticalListContent(SwiftlyVerticalListViewState state, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        SwiftlyVerticalListViewState swiftlyVerticalListViewState = this.state;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured change mask has its lowest bit set before updateChangedFlags normalises it,
        // so a captured 0 is sent as updateChangedFlags(1) and a captured 6 as
        // updateChangedFlags(7).
        SwiftlyVerticalListKt.SwiftlyVerticalList(swiftlyVerticalListViewState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // SwiftlyVerticalList's result is not passed on; the callback returns Unit.
        return Unit.INSTANCE;
    }
}
