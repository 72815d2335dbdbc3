/*
 * Koin factory that resolves ShoppingListViewModel from the scope and wraps it in
 * AndroidShoppingListViewModel, returning it as Any without reading the parameters.
 */
package app.shoppinglist.di

import com.caltano.platform.feature.shoppinglist.presentation.screen.AndroidShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShoppingListViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = AndroidShoppingListViewModel(
        scope.get<ShoppingListViewModel>(),
    )
}
