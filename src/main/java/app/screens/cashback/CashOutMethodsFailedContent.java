/*
 * Re-renders the failed state of the cash-out methods content by calling FailedContent with the
 * held Failed state and the flags stored at construction. The composer comes from the first
 * argument, the second argument is ignored, and FailedContent's result is returned unchanged.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cashback.CashOutMethodsScreenKt;
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsContentState;

import kotlin.jvm.functions.Function2;

public final class CashOutMethodsFailedContent implements Function2 {
    public final CashOutMethodsContentState.Failed initialState;
    public final int changed;

    public CashOutMethodsFailedContent(CashOutMethodsContentState.Failed initialState, int changed) {
        this.initialState = initialState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        CashOutMethodsContentState.Failed initialState = this.initialState;
        return CashOutMethodsScreenKt.FailedContent(changed, composer, initialState);
    }
}
