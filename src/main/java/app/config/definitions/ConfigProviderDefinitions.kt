/*
 * Two Koin definitions build the configuration providers from a
 * CommonDomainConfigKoinModuleProvider payload. Each resolves RemoteConfigSource from the calling
 * scope and pairs it with one section of the payload: common for the app provider, internal for
 * the internal one. The kind is fixed at construction, so a definition built with another kind
 * still registers and fails only when Koin first resolves it.
 */
package app.config.definitions

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.CommonDomainConfigKoinModuleProvider
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.config.RemoteConfigSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the app configuration provider: the payload's app configuration with the
 * bound RemoteConfigSource. Only kind 1 is defined.
 */
class ConfigProviderDefinition(
    private val payload: CommonDomainConfigKoinModuleProvider,
    private val kind: Int,
) : (Scope, ParametersHolder) -> AppConfigurationProvider {
    /**
     * For any kind but 1, error() throws IllegalStateException; kind 2, for example, gives
     * "Unknown kind 2".
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppConfigurationProvider = when (kind) {
        // RemoteConfigSource must already be resolvable from this scope, or this resolution fails
        // before the provider is built.
        1 -> AppConfigurationProviderImpl(scope.get<RemoteConfigSource>(), payload.common)
        else -> error("Unknown kind $kind")
    }
}

/** Koin definition of the internal configuration provider, as [ConfigProviderDefinition]. */
internal class InternalConfigProviderDefinition(
    private val payload: CommonDomainConfigKoinModuleProvider,
    private val kind: Int,
) : (Scope, ParametersHolder) -> InternalConfigurationProviderImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InternalConfigurationProviderImpl = when (kind) {
        1 -> InternalConfigurationProviderImpl(scope.get<RemoteConfigSource>(), payload.internal)
        else -> error("Unknown kind $kind")
    }
}
