/*
 * Koin definition that ignores its scope and parameters and returns the held provider's
 * firebaseRemoteConfigSource, which callers of the function type receive as Any?.
 */
package app.di10

import com.caltano.platform.app.CommonAppSharedKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SharedModuleAccessor(
    private val moduleProvider: CommonAppSharedKoinModuleProvider,
) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = moduleProvider.firebaseRemoteConfigSource
}
