package koin

import com.caltano.platform.framework.net.AndroidUserAgentProvider
import com.caltano.platform.framework.net.koin.AndroidFrameworkNetKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NetKoinProvider(private val provider: AndroidFrameworkNetKoinModuleProvider) : (Scope, ParametersHolder) -> AndroidUserAgentProvider {
    /**
     * Scope and parameters are ignored; the provider's user agent source is returned on every call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        provider.userAgentProvider
}
