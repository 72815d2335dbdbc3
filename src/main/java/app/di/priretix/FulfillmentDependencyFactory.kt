package app.di.priretix

import com.caltano.platform.data.priretix.DefaultShoppersAddressApi
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.appsettings.DefaultAppSettingsViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppersAddressApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Module extension lambda, so its definitions join whichever module block applies it.
 */
val appDependencyFactory: Module.() -> Unit = {
    factory {
        // A new view model on each request, running on the view-model dispatcher rather than the
        // UI one.
        DefaultAppSettingsViewModel(
            get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            get<ViewModelDependencies>()
        )
    }
    single {
        // Single, so one wrapper around ShoppersAddressApi is shared by every consumer.
        DefaultShoppersAddressApi(get<ShoppersAddressApi>())
    }
}

/**
 * The same two definitions in the form the module lambdas name them, by kind: 1 builds the app
 * settings view model, any other kind the shoppers' address API wrapper.
 */
class FulfillmentDependencyFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any =
        when (kind) {
            1 -> DefaultAppSettingsViewModel(
                scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                scope.get<ViewModelDependencies>()
            )
            else -> DefaultShoppersAddressApi(scope.get<ShoppersAddressApi>())
        }
}
