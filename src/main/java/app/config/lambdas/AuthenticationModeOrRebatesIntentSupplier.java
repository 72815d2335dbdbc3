/*
 * Returns, on each invoke, either the AuthenticationMode serializer or the rebates list intent
 * serializer, depending on the integer fixed when the object is built.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.AuthenticationMode;
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeIntent;

import kotlin.jvm.functions.Function0;

public final class AuthenticationModeOrRebatesIntentSupplier implements Function0
{
        public final int switchingField;

        public AuthenticationModeOrRebatesIntentSupplier(int i) {

                this.switchingField=i;
        }

        @Override
        public final Object invoke() {

                // A selector of 0 picks AuthenticationMode; because default catches everything
                // else, a selector of 2 still returns the RebatesListCompositeIntent serializer.
                switch (switchingField){
                        default:
                                return RebatesListCompositeIntent.Companion.serializer();
                        case 0:
                                return AuthenticationMode.Companion.serializer();
                }
        }
}
