/*
 * Supplies a serializer on demand. Kind 0 returns the count badge view state serializer. Every
 * other kind, including negative values, returns the serializer for the V2 cashback balance status
 * click event.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState;
import com.caltano.platform.ui.loyalty.rebates.widget.RebatesWidgetExternalEvent;

import kotlin.jvm.functions.Function0;

public final class CountBadgeOrCashbackStatusV2 implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public CountBadgeOrCashbackStatusV2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwiftlyCountBadgeViewState.Companion.serializer();
            default:
                return RebatesWidgetExternalEvent.DidClickCashbackBalanceStatusV2.INSTANCE.serializer();
        }
    }
}
