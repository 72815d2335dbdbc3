/*
 * Koin definition body that returns the navigationProvider already held by the module provider,
 * without looking anything up in the scope.
 */
package app.di6

import com.caltano.platform.navigation.koin.PlatformNavigationKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NavigationProviderSingleton(
    private val provider: PlatformNavigationKoinModuleProvider,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        return provider.navigationProvider
    }
}
