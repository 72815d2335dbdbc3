/*
 * Shares one Function2 between two Koin factories and picks one by id. Both branches treat p1 as
 * the Scope and ignore p2, and captured must match the type that branch casts to.
 */
package app.di4

import com.caltano.platform.app.external.AndroidAmplitudeNativeSdk
import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.framework.config.CommonDomainConfigKoinModuleProvider
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.telemetry.logger.AmplitudeTelemetryLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

// id 0: Koin single building the Amplitude logger; otherwise the internal configuration provider.
class AmplitudeTelemetryLoggerDefinition(
    val captured: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The cast runs before id is checked, so every id needs a Scope in p1.
        val scope = p1 as Scope
        when (id) {
            0 -> return AmplitudeTelemetryLogger(
                scope.get<CoroutineDispatcher>(analyticsDispatcherQualifier),
                captured as AndroidAmplitudeNativeSdk
            )

            else -> return InternalConfigurationProviderImpl(
                scope.get<RemoteConfigSource>(),
                (captured as CommonDomainConfigKoinModuleProvider).internal
            )
        }
    }
}
