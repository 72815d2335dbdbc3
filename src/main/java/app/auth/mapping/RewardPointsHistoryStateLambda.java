/*
 * One class serves two unrelated redraw targets, and the kind field chooses between them. kind 0
 * sends the stored state, cast to the points history Error type, to rewardPointsHistoryError. Any
 * other kind casts it to SwiftlyEmptyStateViewState and calls shoppingListSearchEmptyState. Both
 * calls receive the raw changed mask.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryDetailsScreenKt;
import com.caltano.platform.compose.shoppinglist.screen.ShoppingListSearchScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState;
import com.caltano.platform.ui.componentCore.ViewState;
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState;

import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryStateLambda implements Function2<Composer, Integer, Object> {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final ViewState viewState;
    public final int changed;

    /**
     * The caller must pair kind with a matching view state. A mismatch is caught only when invoke
     * performs the cast.
     */
    public RewardPointsHistoryStateLambda(ViewState viewState, int changed, int kind) {
        this.kind = kind;
        this.viewState = viewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // Every value except 0 takes the default branch. For example, kind 1 and kind 7 both reach
        // the shopping list empty state.
        switch (this.kind) {
            case 0:
                // If viewState is not an Error, this cast throws ClassCastException. A null
                // viewState passes the cast and goes straight to the helper.
                return RewardPointsHistoryDetailsScreenKt.rewardPointsHistoryError(this.changed, composer, (RewardPointsHistoryDetailsContentViewState.Error) this.viewState);
            default:
                // The same cast rule applies here for SwiftlyEmptyStateViewState.
                return ShoppingListSearchScreenKt.shoppingListSearchEmptyState(this.changed, composer, (SwiftlyEmptyStateViewState) this.viewState);
        }
    }
}
