/*
 * Koin definition that supplies the application Context held by the given module provider. It
 * ignores the scope and parameters it receives.
 */
package koinmodules

import android.content.Context
import com.caltano.platform.app.koin.ApplicationKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppProviderFactory(
    private val provider: ApplicationKoinModuleProvider
) : (Scope, ParametersHolder) -> Context {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Context {
        return provider.app
    }
}
