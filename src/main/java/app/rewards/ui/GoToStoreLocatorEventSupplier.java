/*
 * Returns the serializer of the DidPressGoToStoreLocator event, taken from its INSTANCE singleton,
 * each time it is invoked.
 */
package app.rewards.ui;

public final class GoToStoreLocatorEventSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeExternalEvent.DidPressGoToStoreLocator.INSTANCE.serializer();
    }
}
