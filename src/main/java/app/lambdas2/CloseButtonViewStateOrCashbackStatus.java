package app.lambdas2;

import com.caltano.platform.ui.loyalty.rebates.widget.RebatesWidgetExternalEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 runs SwiftlyCloseButtonViewState's default click action (nothing, Unit). Any other kind returns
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
                return Unit.INSTANCE;
            default:
                return RebatesWidgetExternalEvent.DidClickCashbackBalanceStatus.INSTANCE.serializer();
        }
    }
}
