/*
 * Supplies the Koin definition that builds the Android checkout view model by wrapping a
 * CartCheckoutViewModel resolved from the same scope; passed parameters are ignored.
 */
package app.cart.di

import com.caltano.platform.cart.presentation.cart.AndroidCartCheckoutViewModel
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val cartCheckoutViewModelDefinition: Scope.(ParametersHolder) -> AndroidCartCheckoutViewModel = {
    AndroidCartCheckoutViewModel(get<CartCheckoutViewModel>())
}
