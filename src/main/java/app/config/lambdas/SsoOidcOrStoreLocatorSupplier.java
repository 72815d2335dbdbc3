/*
 * Chooses by its stored integer between the serializer of the Oidc default-SSO option and that of
 * the go-to-store-locator challenge event, and returns it from invoke as an Object.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.UseAsDefaultSso;
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class SsoOidcOrStoreLocatorSupplier implements Function0
{
        public final int switchingField;

        public SsoOidcOrStoreLocatorSupplier(int i) {
                this.switchingField = i;
        }

        @Override
        public final Object invoke() {
                // 0 returns the Oidc serializer; 1 or any other value returns
                // DidPressGoToStoreLocator's serializer.
                switch (switchingField){
                        default:
                                return ChallengeDetailsCompositeExternalEvent.DidPressGoToStoreLocator.INSTANCE.serializer();
                        case 0:
                                return UseAsDefaultSso.Oidc.INSTANCE.serializer();
                }
        }
}
