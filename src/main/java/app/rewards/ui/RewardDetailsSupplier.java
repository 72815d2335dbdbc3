/*
 * Returns the serializer from the RewardDetailsCompositeExternalEvent companion on each invoke,
 * holding no state.
 */
package app.rewards.ui;

public final class RewardDetailsSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeExternalEvent.Companion.serializer();
    }
}
