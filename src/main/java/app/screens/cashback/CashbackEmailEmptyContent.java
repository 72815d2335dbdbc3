/*
 * Re-renders the empty state of the cashback email screen by calling EmptyStateContent with the
 * held empty-state view state, the stored flags and the composer from the first argument. The
 * second argument is ignored and EmptyStateContent's result is returned as is.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cashback.CashbackEmailScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState;

import kotlin.jvm.functions.Function2;

public final class CashbackEmailEmptyContent implements Function2 {
    public final SwiftlyEmptyStateViewState initialState;
    public final int changed;

    public CashbackEmailEmptyContent(SwiftlyEmptyStateViewState initialState, int changed) {
        this.initialState = initialState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        SwiftlyEmptyStateViewState initialState = this.initialState;
        return CashbackEmailScreenKt.EmptyStateContent(changed, composer, initialState);
    }
}
