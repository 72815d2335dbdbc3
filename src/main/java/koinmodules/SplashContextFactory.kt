/*
 * Koin definition that returns the shared SplashContext instance on every call, whatever scope or
 * parameters it receives.
 */
package koinmodules

import com.caltano.platform.feature.identity.presentation.navigation.SplashContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SplashContextFactory : (Scope, ParametersHolder) -> SplashContext {
    override fun invoke(scope: Scope, it: ParametersHolder): SplashContext =
      SplashContext.INSTANCE
}
