/*
 * Two-argument function that hands the captured empty state, its stored changedFlags and the given
 * Composer to FlyersListScreenKt.restartEmptyState. It returns whatever that call returns.
 */
package app.ui.flyers;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.flyers.list.FlyersListScreenKt;
import com.caltano.platform.flyers.presentation.list.FlyersListContentViewState;

import kotlin.jvm.functions.Function2;

public final class FlyersListEmptyStateLambda implements Function2 {
    public final FlyersListContentViewState.EmptyState emptyState;
    public final int changedFlags;

    public FlyersListEmptyStateLambda(FlyersListContentViewState.EmptyState emptyState, int changedFlags) {
        this.emptyState = emptyState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        FlyersListContentViewState.EmptyState emptyState = this.emptyState;
        // Unlike the other Function2 classes here, this one passes the flags on as stored, with no
        // lowest bit ORed in and no updateChangedFlags call.
        return FlyersListScreenKt.restartEmptyState(changedFlags, composer, emptyState);
    }
}
