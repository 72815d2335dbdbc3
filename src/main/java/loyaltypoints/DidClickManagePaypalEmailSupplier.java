/*
 * Returns the serializer of the DidClickManagePaypalEmail object, which is nested in
 * BalanceSummaryWidgetCompositeExternalEvent and read through its INSTANCE.
 */
package loyaltypoints;

import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class DidClickManagePaypalEmailSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return BalanceSummaryWidgetCompositeExternalEvent.DidClickManagePaypalEmail.INSTANCE.serializer();
    }
}
