/*
 * Returns, on each invoke, either the WaysToShopConfig serializer or the serializer of the deal
 * details authorization-required event object, depending on the integer fixed at construction.
 */
package app.config.lambdas;

import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsExternalEvent;
import com.caltano.platform.framework.config.WaysToShopConfig;

import kotlin.jvm.functions.Function0;

public final class WaysToShopOrDealAuthSupplier implements Function0
{
        public final int switchingField;

        public WaysToShopOrDealAuthSupplier(int i) {
                this.switchingField = i;
        }

        @Override
        public final Object invoke() {
                // 0 gives WaysToShopConfig; every other selector, for example 1, gives
                // DealDetailsAuthorizationRequired.
                switch (switchingField){
                        default:
                                return DealDetailsExternalEvent.DealDetailsAuthorizationRequired.INSTANCE.serializer();
                        case 0:
                                return WaysToShopConfig.Companion.serializer();
                }
        }
}
