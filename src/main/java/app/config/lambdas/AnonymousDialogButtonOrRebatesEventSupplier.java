package app.config.lambdas;

import com.caltano.platform.framework.config.AnonymousDialogButtonOptions;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

/**
 * 0 returns the AnonymousDialogButtonOptions serializer. Every other value returns the
 * RebatesListCompositeExternalEvent serializer. Listing default first does not change which case
 * matches.
 */
public final class AnonymousDialogButtonOrRebatesEventSupplier implements Function0
{
        public final int switchingField;

        public AnonymousDialogButtonOrRebatesEventSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {

                switch (switchingField){
                        default:
                                final Object o1 = RebatesListCompositeExternalEvent.Companion.serializer();
                                return o1;
                        case 0:
                                final Object o = AnonymousDialogButtonOptions.Companion.serializer();
                                return o;
                }
        }
}
