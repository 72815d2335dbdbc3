/*
 * Backs three callbacks with one Function2 that captures nothing, so outside the string branch
 * every dependency comes from the Koin scope passed as p1. id decides what p1 and p2 must be. It
 * is a Scope for id 0 and for ids above 1, and two Strings for id 1.
 */
package app.di4

import com.caltano.platform.app.external.AndroidBrimeLioNativeSdk
import com.caltano.platform.data.auth.DefaultOpenIdConfigRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.DefaultCustomOIDCAuthInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.telemetry.logger.BrimeLioTelemetryLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

// id 0: Koin single building the BrimeLio logger; id 1: single banner callback; otherwise the custom OIDC interactor.
class BrimeLioLoggerDefinition(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                // The SDK comes from the scope, so an AndroidBrimeLioNativeSdk binding must exist
                // before this runs.
                return BrimeLioTelemetryLogger(
                    scope.get<CoroutineDispatcher>(analyticsDispatcherQualifier),
                    scope.get<AndroidBrimeLioNativeSdk>()
                )
            }

            1 -> {
                // Only checks that both arguments are Strings. A non-String throws
                // ClassCastException; otherwise the values are dropped and Unit is returned.
                p1 as String
                p2 as String
                return Unit
            }

            else -> {
                val scope = p1 as Scope
                // Each of the four dependencies is looked up on its own, so if any one of them has
                // no binding, this lookup fails.
                return DefaultCustomOIDCAuthInteractor(
                    scope.get<AndroidFirebaseAuthenticator>(),
                    scope.get<DefaultShopperIdAuthRepository>(),
                    scope.get<AppConfigurationProvider>(),
                    scope.get<DefaultOpenIdConfigRepository>()
                )
            }
        }
    }
}
