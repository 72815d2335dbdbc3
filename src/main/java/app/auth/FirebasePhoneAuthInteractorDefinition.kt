/*
 * Koin definition that assembles a FirebasePhoneAuthInteractor from five scope lookups: the
 * Firebase authenticator, the custom phone, shopper id and shopper account repositories, and the
 * app configuration provider.
 */
package app.auth

import com.caltano.platform.data.auth.DefaultCustomPhoneAuthRepository
import com.caltano.platform.data.auth.DefaultShopperAccountRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebasePhoneAuthInteractorDefinition : Function2<Scope, ParametersHolder, FirebasePhoneAuthInteractor> {
    /**
     * Each scope.get runs in argument order and throws if its type has no definition, so all five
     * must be in loaded modules before the interactor is resolved.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FirebasePhoneAuthInteractor =
        FirebasePhoneAuthInteractor(
            firebaseAuthenticator = scope.get<AndroidFirebaseAuthenticator>(),
            customPhoneAuthRepository = scope.get<DefaultCustomPhoneAuthRepository>(),
            shopperIdAuthRepository = scope.get<DefaultShopperIdAuthRepository>(),
            configurationProvider = scope.get<AppConfigurationProvider>(),
            shopperAccountRepository = scope.get<DefaultShopperAccountRepository>(),
        )
}
