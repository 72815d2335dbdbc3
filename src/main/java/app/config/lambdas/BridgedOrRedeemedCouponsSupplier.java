/*
 * Chooses, by an integer set at construction, whether invoke returns the serializer for the
 * Bridged authentication mode object or the one for the redeemed-coupons intent object.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.AuthenticationMode;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeIntent;

import kotlin.jvm.functions.Function0;

public final class BridgedOrRedeemedCouponsSupplier implements Function0
{
        public final int switchingField;

        public BridgedOrRedeemedCouponsSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {

                // The field is final, so a given instance takes the same branch on every call: 0
                // gives Bridged, and anything else gives OnRedeemedCouponsSelected.
                switch (switchingField){
                        default:
                                return RebatesListCompositeIntent.OnRedeemedCouponsSelected.INSTANCE.serializer();
                        case 0:
                                return AuthenticationMode.Bridged.INSTANCE.serializer();
                }
        }
}
