/*
 * Lets a single Function0 type stand for two serializer suppliers, with the integer passed to the
 * constructor deciding which serializer each invoke returns.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.AccountSettingsSectionVisibility;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeArguments;

import kotlin.jvm.functions.Function0;

public final class AccountSettingsSectionVisibilityOrRebatesSupplier implements Function0
{
        public final int switchingField;

        public AccountSettingsSectionVisibilityOrRebatesSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                // Only 0 returns the AccountSettingsSectionVisibility serializer; every other
                // value, for example 1, returns the serializer of the
                // RebatesListCompositeArgumentsAll object.
                switch (switchingField){
                        default:
                                return RebatesListCompositeArguments.RebatesListCompositeArgumentsAll.INSTANCE.serializer();
                        case 0:
                                return AccountSettingsSectionVisibility.Companion.serializer();
                }
        }
}
