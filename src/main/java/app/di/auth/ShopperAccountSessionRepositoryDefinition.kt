package app.di.auth

import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides a definition for the shopper account session repository.
 *
 * This class is part of the dependency injection module, facilitating the registration
 * and resolution of the session repository within the application.
 */
internal class ShopperAccountSessionRepositoryDefinition : (Scope, ParametersHolder) -> ShopperAccountFirebaseSessionRepository by ({ scope: Scope, _: ParametersHolder ->
    ShopperAccountFirebaseSessionRepository(
        scope.get<AndroidFirebaseAuthenticator>(),
        scope.get<DefaultShopperIdAuthRepository>(),
        scope.get<DefaultSwiftlyLogger>(),
    )
})
