/*
 * Re-runs the loyalty list empty state composable for the captured view state, shaped as a Compose
 * restart block taking a composer and an int.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.wallet.LoyaltyListEmptyStateKt;
import com.caltano.platform.ui.componentCore.SwiftlyListEmptyStateViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContentLambda implements Function2<Object, Object, Object> {
    public final int changed;
    public final SwiftlyListEmptyStateViewState viewState;

    public EmptyStateContentLambda(SwiftlyListEmptyStateViewState swiftlyListEmptyStateViewState, int i) {
        this.viewState = swiftlyListEmptyStateViewState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The int argument is unboxed and ignored. The captured changed mask, with bit 0 set (for
        // example 2 becomes 3), is what goes to the composable through updateChangedFlags.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        LoyaltyListEmptyStateKt.LoyaltyListEmptyState(this.viewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
