/*
 * Picks one of two callbacks by kind. Kind 0 takes its argument as a Koin module and registers two
 * singletons, an AppConfigurationProvider and an InternalConfigurationProviderImpl, each built
 * from the same CommonDomainConfigKoinModuleProvider payload, then returns Unit. Any other kind
 * returns the token data payload paired with the shopper id of the given result.
 */
package app.config.lambdas

import app.config.definitions.ConfigProviderDefinition
import app.config.definitions.InternalConfigProviderDefinition
import com.caltano.platform.domain.auth.custom.GetShopperIdResult
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.CommonDomainConfigKoinModuleProvider
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import org.koin.core.module.Module

class ConfigModuleLambda(
    val payload: Any,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                p1 as Module
                // If kind 0 is paired with a payload or argument of another type, these casts
                // throw ClassCastException before anything is registered.
                payload as CommonDomainConfigKoinModuleProvider
                p1.single<AppConfigurationProvider>(
                    definition = ConfigProviderDefinition(payload, 1),
                )
                p1.single<InternalConfigurationProviderImpl>(
                    definition = InternalConfigProviderDefinition(payload, 1),
                )
                Unit
            }

            else -> (payload as FirebaseAuthenticator.TokenData) to (p1 as GetShopperIdResult).shopperId
        }
}
