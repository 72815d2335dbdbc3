/*
 * Builds one of two objects from a Koin scope, and the constructor index picks which one. Index 0
 * gives the delivery-address input view model, and every other index gives the auth navigation
 * start event factory. Each call to invoke resolves its dependencies again from the scope it
 * receives, so instance lifetimes follow that scope's own definitions.
 */
package app.di.priretix

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressViewModel
import com.caltano.platform.feature.identity.presentation.navigation.DefaultAuthNavigationStartEventFactory
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Delivery address input view model and auth navigation
class AddressAndNavigationDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any = when (index) {
        // Only index 0 reaches this branch; for example, 1, 2 or -1 all fall to the else branch
        // below.
        0 -> DefaultInputDeliveryAddressViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            shopperAddressInteractor = scope.get<DefaultShopperAddressInteractor>(),
            suggestedDeliveryAddressViewModel = scope.get<SuggestedDeliveryAddressViewModel>()
        )

        else -> DefaultAuthNavigationStartEventFactory(appConfigurationProvider = scope.get<AppConfigurationProvider>())
    }
}
