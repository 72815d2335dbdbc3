/*
 * Returns, on each invoke, either the serializer of the sign-up-and-sign-in-together-with-icon
 * dialog option or the serializer of the redeemed-coupons selection event, based on the integer
 * given at construction.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.AnonymousDialogButtonOptions;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class SignUpTogetherIconOrRedeemedCouponsSupplier implements Function0
{
        public final int switchingField;

        public SignUpTogetherIconOrRedeemedCouponsSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {

                // Selector 0 gives the dialog option serializer; any other value gives the
                // DidSelectRedeemedCoupons serializer.
                switch (switchingField){
                        default:
                                return RebatesListCompositeExternalEvent.DidSelectRedeemedCoupons.INSTANCE.serializer();
                        case 0:
                                return AnonymousDialogButtonOptions.SignUpAndSignInTogetherWithIcon.INSTANCE.serializer();
                }
        }
}
