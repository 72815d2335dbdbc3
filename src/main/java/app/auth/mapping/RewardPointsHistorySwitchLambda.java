/*
 * One class serves three unrelated redraw targets, and kind chooses between them. kind 0 draws the
 * points history skeleton section and returns the helper's result. kind 1 reruns
 * TopBarShoppingListSearch with an adjusted mask and returns Unit. Any other kind calls
 * swiftlyInstructionContent. The stored value is cast to whatever the chosen branch needs.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyinstruction.SwiftlyInstructionKt;
import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryDetailsScreenKt;
import com.caltano.platform.compose.shoppinglist.screen.ShoppingListSearchScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyInstructionViewState;
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState;
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardPointsHistorySwitchLambda implements Function2<Composer, Integer, Object> {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final Object value;
    public final int changed;

    /**
     * This constructor takes changed, then kind, then value, which is a different order from
     * RewardPointsHistoryStateLambda. The Object type of value means the compiler cannot check
     * that it matches kind.
     */
    public RewardPointsHistorySwitchLambda(int changed, int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // Only 0 and 1 have their own branches. For example, kind 2 or kind 5 falls to the
        // instruction content.
        switch (this.kind) {
            case 0:
                // If value is not a Skeleton, this cast throws ClassCastException.
                return RewardPointsHistoryDetailsScreenKt.rewardPointsHistorySkeletonSection(this.changed, composer, (RewardPointsHistoryDetailsContentViewState.Skeleton) this.value);
            case 1:
                // Only this branch sets bit 0 and calls updateChangedFlags. For example, a stored
                // changed of 2 reaches the top bar as updateChangedFlags(3).
                ShoppingListSearchScreenKt.TopBarShoppingListSearch((ShoppingListSearchScreenViewState) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // TopBarShoppingListSearch gives no value back, so the branch returns
                // Unit.INSTANCE to match the Object return type.
                return Unit.INSTANCE;
            default:
                // The raw mask is passed as stored, and value must be a
                // SwiftlyInstructionViewState or the cast throws.
                return SwiftlyInstructionKt.swiftlyInstructionContent(this.changed, composer, (SwiftlyInstructionViewState) this.value);
        }
    }
}
