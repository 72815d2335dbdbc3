package app.config.providers

import com.caltano.platform.feature.inbox.koin.CommonInboxKoinModuleProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns provider.oneSignalNativeSdk as it reads at each resolution. The value may be null, hence Any?.
 */
class OneSignalNativeSdkFactory(@JvmField val provider: CommonInboxKoinModuleProvider) :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? = provider.oneSignalNativeSdk
}
