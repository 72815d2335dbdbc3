package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState;
import com.caltano.platform.ui.loyalty.rebates.widget.RebatesWidgetExternalEvent;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns the result of SwiftlyCloseButtonViewState.unitWriteSelf. Any other kind returns
 * the serializer for the cashback balance status click event.
 */
public final class CloseButtonViewStateOrCashbackStatus implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public CloseButtonViewStateOrCashbackStatus(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwiftlyCloseButtonViewState.unitWriteSelf();
            default:
                return RebatesWidgetExternalEvent.DidClickCashbackBalanceStatus.createSerializer();
        }
    }
}
