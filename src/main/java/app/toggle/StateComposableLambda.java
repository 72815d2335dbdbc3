/*
 * Replays one of two composables for a captured ViewState, chosen by a type fixed at construction.
 * Each branch casts the state to the subtype its callee expects, so a state of the wrong subtype
 * throws ClassCastException.
 */
package app.toggle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.atom.toggle.SwiftlyToggleKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposableLambda implements Function2 {

    public final int $type$;
    public final ViewState $state;
    public final int $capturedChangedFlags;

    /**
     * Parameters arrive as state, flags and then type, while type is assigned first; the order of
     * these assignments has no effect on behavior.
     */
    public StateComposableLambda(ViewState state, int changedFlags, int type) {
        this.$type$ = type;
        this.$state = state;
        this.$capturedChangedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.$type$;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // type 0 renders a toggle, any other type a circular core image
        switch (type) {
            case 0:
                // The unboxed value is discarded, and a null argument throws NullPointerException
                // here.
                changed.intValue();
                SwiftlyToggleKt.SwiftlyToggle((SwiftlyToggleViewState) this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$capturedChangedFlags | 1));
                return Unit.INSTANCE;
            default:
                changed.getClass();
                // This branch passes the captured flags raw and returns the result of updateImage,
                // whereas the toggle branch adds the force bit and returns Unit.
                return SwiftlyCircularCoreKt.updateImage(this.$capturedChangedFlags, composer, (SwiftlyImageViewState) this.$state);
        }
    }
}
