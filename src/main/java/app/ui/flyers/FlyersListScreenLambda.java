/*
 * Two-argument function that re-renders FlyersListScreen with the view model and view state
 * captured at construction. On each invoke it takes the given Composer, sets the lowest bit of the
 * stored changedFlags, runs them through updateChangedFlags and returns Unit.
 */
package app.ui.flyers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.flyers.list.FlyersListScreenKtKt;
import com.caltano.platform.flyers.presentation.list.FlyersListViewModel;
import com.caltano.platform.flyers.presentation.list.FlyersListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlyersListScreenLambda implements Function2 {
    public final FlyersListViewModel viewModel;
    public final FlyersListViewState viewState;
    public final int changedFlags;

    public FlyersListScreenLambda(FlyersListViewModel viewModel, FlyersListViewState viewState, int changedFlags) {
        this.viewModel = viewModel;
        this.viewState = viewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, stored flags of 0 become 1 before updateChangedFlags, and the invoke's own
        // second argument plays no part.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FlyersListViewModel viewModel = this.viewModel;
        FlyersListViewState viewState = this.viewState;
        FlyersListScreenKtKt.FlyersListScreen(viewModel, viewState, composer, updated);
        return Unit.INSTANCE;
    }
}
