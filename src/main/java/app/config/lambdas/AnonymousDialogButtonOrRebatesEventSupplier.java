/*
 * Wraps two serializer lookups in one Function0: the constructor stores an integer selector, and
 * invoke uses it to return the matching serializer as an Object.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.AnonymousDialogButtonOptions;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class AnonymousDialogButtonOrRebatesEventSupplier implements Function0
{
        public final int switchingField;

        public AnonymousDialogButtonOrRebatesEventSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {

                // 0 maps to the AnonymousDialogButtonOptions serializer; all other values,
                // including negative ones, fall to default and return the rebates external event
                // serializer.
                switch (switchingField){
                        default:
                                return RebatesListCompositeExternalEvent.Companion.serializer();
                        case 0:
                                return AnonymousDialogButtonOptions.Companion.serializer();
                }
        }
}
