/*
 * Supplies the serializer that the BalanceSummaryWidgetCompositeExternalEvent companion object
 * returns, so that the whole event type can be serialized.
 */
package loyaltypoints;

import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class BalanceSummaryWidgetEventSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return BalanceSummaryWidgetCompositeExternalEvent.Companion.serializer();
    }
}
