/*
 * Replays one of two screen composables with the composer given to invoke, choosing between them
 * by the integer passed last to the constructor. The view model and the extra argument are stored
 * untyped and cast only at call time, so their real types must match the chosen screen: for 0 a
 * challenges list view model and a navigation router, otherwise a shopping list view model and its
 * view state.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.challenges.ChallengesListScreenKt;
import com.caltano.platform.compose.shoppinglist.screen.ShoppingListScreenKt;
import com.caltano.platform.framework.mvi.ScreenViewModel;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengesListCompositeViewModel;
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel;
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    // 0 recomposes the challenges list screen, anything else the shopping list screen
    public final int variant;
    public final ScreenViewModel viewModel;
    public final Object argument;
    public final int changed;

    public ScreenContentComposable(ScreenViewModel screenViewModel, Object argument, int changed, int variant) {
        this.variant = variant;
        this.viewModel = screenViewModel;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Computed once before the switch so both screens receive the same forced, adjusted flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.variant) {
            case 0:
                ChallengesListScreenKt.ChallengesListScreen((AndroidChallengesListCompositeViewModel) this.viewModel, (BaseNavigationRouter) this.argument, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                // Example: variant 1 lands here and casts argument to ShoppingListViewState; a
                // router passed with it would throw ClassCastException.
                ShoppingListScreenKt.ShoppingListScreen(changedFlags, (Composer) composer, (ShoppingListViewModel) this.viewModel, (ShoppingListViewState) this.argument);
                return Unit.INSTANCE;
        }
    }
}
