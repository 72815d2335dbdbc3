package app.config.lambdas;

import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsExternalEvent;
import com.caltano.platform.framework.config.WaysToShopConfig;

import kotlin.jvm.functions.Function0;

/**
 * 0 returns the WaysToShopConfig enum serializer. Every other value returns the
 * DealDetailsAuthorizationRequired serializer. Listing default first does not change which case
 * matches.
 */
public final class WaysToShopOrDealAuthSupplier implements Function0
{
        public final int switchingField;

        public WaysToShopOrDealAuthSupplier(int i) {
                this.switchingField = i;
        }

        @Override
        public final Object invoke() {
                switch (switchingField){
                        default:
                                final Object o1 = DealDetailsExternalEvent.DealDetailsAuthorizationRequired.INSTANCE.serializer();
                                return  o1;
                        case 0:
                                final Object o = WaysToShopConfig.Companion.serializer();
                                return  o;
                }
        }
}
