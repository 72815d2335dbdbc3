package db

import com.caltano.platform.feature.priretix.presentation.PrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenViewModel
import com.caltano.platform.priretix.presentation.AndroidPrireTixViewModel
import com.caltano.platform.priretix.presentation.savedaddresses.AndroidDeliverySavedAddressesViewModel
import com.caltano.platform.priretix.presentation.storesearch.AndroidFulfillmentStoreSearchScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory of the store search screen's Android view model, wrapping the one in the scope. */
class StoreSearchViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AndroidFulfillmentStoreSearchScreenViewModel(scope.get<FulfillmentStoreSearchScreenViewModel>())
}

/** Koin factory of the ways-to-shop screen's Android view model, wrapping the one in the scope. */
class PrireTixViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AndroidPrireTixViewModel(scope.get<PrireTixViewModel>())
}

/** Koin factory of the saved delivery addresses' Android view model, wrapping the one in the scope. */
class SavedAddressesViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AndroidDeliverySavedAddressesViewModel(scope.get<DeliverySavedAddressesViewModel>())
}
