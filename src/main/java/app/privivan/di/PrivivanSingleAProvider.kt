package app.privivan.di

import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk
import com.caltano.platform.privivan.di.AndroidPrivivanKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that hands out the instance held by [provider]. */
class PrivivanSingleAProvider(
    val provider: AndroidPrivivanKoinModuleProvider,
) : Function2<Scope, ParametersHolder, DefaultAndroidPrivivanSdk> {
    /**
     * Both arguments go unused; every resolution hands back the provider's current SDK object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultAndroidPrivivanSdk =
        provider.privivanSdk
}
