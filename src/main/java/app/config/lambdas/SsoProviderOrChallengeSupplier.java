/*
 * A Function0 that returns either the serializer of the Google default-SSO option or the challenge
 * details composite external event serializer, selected by the integer stored at construction.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.UseAsDefaultSso;
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class SsoProviderOrChallengeSupplier implements Function0
{
        public final int switchingField;

        public SsoProviderOrChallengeSupplier(int i) {
                this.switchingField = i;
        }

        @Override
        public final Object invoke() {
                // Selector 0 yields the Google option's serializer; all other values fall to
                // default and yield the companion serializer of
                // ChallengeDetailsCompositeExternalEvent.
                switch (switchingField){
                        default:
                                return ChallengeDetailsCompositeExternalEvent.Companion.serializer();
                        case 0:
                                return UseAsDefaultSso.Google.INSTANCE.serializer();
                }
        }
}
