package koin

import com.caltano.platform.framework.net.koin.AndroidFrameworkNetKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NetKoinProvider(private val provider: AndroidFrameworkNetKoinModuleProvider) : (Scope, ParametersHolder) -> Any? {
    /**
     * Scope and parameters are ignored; the provider's module is returned on every call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        provider.module
}
