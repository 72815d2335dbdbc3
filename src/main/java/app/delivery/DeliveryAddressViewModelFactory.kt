package app.delivery

import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewModel
import com.caltano.platform.priretix.presentation.delivery.AndroidInputDeliveryAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory of the delivery-address input's Android view model, wrapping the one in the scope. */
class DeliveryAddressViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AndroidInputDeliveryAddressViewModel(scope.get<InputDeliveryAddressViewModel>())
}
