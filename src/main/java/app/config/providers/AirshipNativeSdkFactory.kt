/*
 * Hands Koin the Airship SDK object that the shared inbox module provider already holds, rather
 * than constructing a new one.
 */
package app.config.providers

import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.koin.CommonInboxKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies the Airship SDK instance held by the module provider.
 */
class AirshipNativeSdkFactory(val provider: CommonInboxKoinModuleProvider) : (Scope, ParametersHolder) -> AirshipNativeSdk {
    override fun invoke(scope: Scope, holder: ParametersHolder): AirshipNativeSdk {
        // The provider's SDK must be set before this binding is first resolved, or the non-null
        // assertion throws NullPointerException.
        return provider.airshipNativeSdk!!
    }
}
