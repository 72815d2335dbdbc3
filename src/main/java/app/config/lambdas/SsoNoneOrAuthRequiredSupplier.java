/*
 * A Function0 that returns, according to the integer fixed at construction, either the serializer
 * of the None default-SSO option or the serializer of the challenge details authorization-required
 * event.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.UseAsDefaultSso;
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class SsoNoneOrAuthRequiredSupplier implements Function0
{
        public final int switchingField;

        public SsoNoneOrAuthRequiredSupplier(int i) {
                this.switchingField = i;
        }

        @Override
        public final Object invoke() {
                // Only 0 maps to UseAsDefaultSso.None; every other value maps to
                // DetailsAuthorizationRequired.
                switch (switchingField){
                        default:
                                return ChallengeDetailsCompositeExternalEvent.DetailsAuthorizationRequired.INSTANCE.serializer();
                        case 0:
                                return UseAsDefaultSso.None.INSTANCE.serializer();
                }
        }
}
