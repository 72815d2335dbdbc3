/*
 * A Function0 that runs a captured callback and yields Unit for kind 0, and counts ads for any
 * other kind. $state must be a Function0 or a SwiftlyAdPlacementViewState.Multiple to match the
 * kind.
 */
package fenralia;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwiftlyCountOrActionLambda implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final Object $state;

    public SwiftlyCountOrActionLambda(Object state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function0) this.$state).invoke();
                    return Unit.INSTANCE;
                }
            default:
                // Boxes the list size, so a Multiple holding three ads yields Integer 3.
                return Integer.valueOf(((SwiftlyAdPlacementViewState.Multiple) this.$state).getAds().size());
        }
    }
}
