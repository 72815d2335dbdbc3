/*
 * Packs three serializer suppliers into one Function0. The constructor's integer chooses between
 * the SignUpAndSignInTogether dialog option, the SyncActionRequestAttributes model, and the
 * rebates list's clipped-coupons selection event.
 */
package app.config.lambdas;

import com.caltano.platform.data.shoppinglist.model.SyncActionRequestAttributes;
import com.caltano.platform.framework.config.AnonymousDialogButtonOptions;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class SignUpTogetherOrSyncActionRebatesSupplier implements Function0
{
        public final int switchingField;

        public SignUpTogetherOrSyncActionRebatesSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {

                // 0 returns the SignUpAndSignInTogether serializer and 1 the
                // SyncActionRequestAttributes serializer. For any other value, such as 2 or -1,
                // default returns the DidSelectClippedCoupons serializer.
                switch (switchingField){
                        default:
                                final Object o2 = RebatesListCompositeExternalEvent.DidSelectClippedCoupons.INSTANCE.serializer();
                                return o2;
                        case 1:
                                return SyncActionRequestAttributes.Companion.serializer();
                        case 0:
                                return AnonymousDialogButtonOptions.SignUpAndSignInTogether.INSTANCE.serializer();
                }
        }
}
