package app.privivan.di

import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk
import com.caltano.platform.privivan.di.AndroidPrivivanKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that hands out the instance held by [provider]. */
class PrivivanSingleBProvider(
    val provider: AndroidPrivivanKoinModuleProvider,
) : Function2<Scope, ParametersHolder, DefaultAndroidPrivivanSdk> {
    /**
     * Scope and parameters are ignored, so each resolution returns whatever binding the provider
     * currently holds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultAndroidPrivivanSdk =
        provider.androidPrivivanSdk
}
