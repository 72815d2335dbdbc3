/*
 * Restart lambda shared by two composables. Kind 0 re-runs the challenge body through
 * recomposeChallengeBody, and any other kind re-runs the view-all-coupons screen. The data field
 * carries the single argument that target needs, so kind and data must be set together.
 */
package app.compose.organisms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCoreKt;
import com.caltano.platform.compose.flyers.allcoupons.ViewAllCouponsScreenKt;
import com.caltano.platform.flyers.presentation.allcoupons.AndroidViewAllCouponsViewModel;
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChallengeOrAllCouponsComposable implements Function2 {
    public final int kind;
    public final Object data;
    public final int changed;

    /**
     * Arguments come in the order changed, type, data, unlike the field order, and type is stored
     * as kind.
     */
    public ChallengeOrAllCouponsComposable(int changed, int type, Object data) {
        this.kind = type;
        this.data = data;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        Integer intVal = (Integer) flags;
        switch (kind) {
            case 0:
                intVal.getClass();
                SwiftlyChallengeCoreViewState challengeState = (SwiftlyChallengeCoreViewState) data;
                // Passes the captured flags without the bit set and update that the default branch
                // applies.
                return SwiftlyChallengeCoreKt.recomposeChallengeBody(changed, composer, challengeState);
            default:
                intVal.intValue();
                // A captured value of 2, for example, becomes 3 before updateChangedFlags; data
                // must be the coupons view model or the cast throws.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ViewAllCouponsScreenKt.ViewAllCouponsScreen((AndroidViewAllCouponsViewModel) data, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
