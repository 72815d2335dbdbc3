/*
 * Composer callback that redraws the store hours view. It captures a view state, a Modifier,
 * change flags and a defaults mask, then calls SwiftlyStoreHours with the composer, the adjusted
 * flags and the untouched mask, and returns Unit.
 */
package app.storehours;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours.SwiftlyStoreHoursKt;
import com.caltano.platform.ui.componentCore.SwiftlyStoreHoursViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreHoursContent implements Function2 {
    public final SwiftlyStoreHoursViewState viewState;
    public final Modifier modifier;
    public final int changed;
    /**
     * Forwarded to SwiftlyStoreHours as stored, unlike changed, which is adjusted first.
     */
    public final int defaultsMask;

    public StoreHoursContent(SwiftlyStoreHoursViewState viewState, Modifier modifier, int changed, int defaultsMask) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the low bit turns stored flags of 0 into 1 before they go through
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        int defaultsMask = this.defaultsMask;
        SwiftlyStoreHoursKt.SwiftlyStoreHours(viewState, modifier, composer, updateChangedFlags, defaultsMask);
        return Unit.INSTANCE;
    }
}
