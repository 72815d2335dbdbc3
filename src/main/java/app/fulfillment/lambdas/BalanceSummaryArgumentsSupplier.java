/*
 * Returns, on each call, either the serializer for the balance summary widget's composite
 * arguments or Unit, picked by an integer fixed at construction.
 */
package app.fulfillment.lambdas;

import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeArguments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalanceSummaryArgumentsSupplier implements Function0 {
    // 0 yields Unit, anything else the arguments serializer
    public final int variant;

    public BalanceSummaryArgumentsSupplier(int id) {
        this.variant = id;
    }

    @Override
    public final Object invoke() {
        // Any nonzero value, negative ones included, takes this branch.
        if (this.variant != 0) {
            return BalanceSummaryWidgetCompositeArguments.INSTANCE.serializer();
        }
        return Unit.INSTANCE;
    }
}
