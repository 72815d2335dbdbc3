/*
 * Supplies one of two serializers through a single Function0, choosing between them by an integer
 * that is fixed at construction and read on every invoke.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.AccountSettingsSectionKey;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeArguments;

import kotlin.jvm.functions.Function0;

public final class AccountSettingsSectionKeyOrRebatesSupplier implements Function0
{
        public final int switchingField;

        public AccountSettingsSectionKeyOrRebatesSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                // Case 0 gives the AccountSettingsSectionKey serializer; any other value, such as
                // 1 or -3, takes default and gives the rebates arguments serializer.
                switch (switchingField){
                        default:
                                return RebatesListCompositeArguments.Companion.serializer();
                        case 0:
                                return AccountSettingsSectionKey.Companion.serializer();
                }
        }
}
