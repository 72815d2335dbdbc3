/*
 * Supplies the Koin definition that wraps a scope-resolved CartViewModel in the Android cart view
 * model; passed parameters are ignored.
 */
package app.cart.di

import com.caltano.platform.cart.presentation.cart.AndroidCartViewModel
import com.caltano.platform.feature.cart.presentation.cart.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val cartViewModelDefinition: Scope.(ParametersHolder) -> AndroidCartViewModel = {
    AndroidCartViewModel(get<CartViewModel>())
}
