/*
 * Koin factory that resolves ShoppingListSearchResultViewModel and wraps it in
 * AndroidShoppingListSearchResultsViewModel, returned as Any. Each call builds a new wrapper, and
 * the parameters are unused.
 */
package app.shoppinglist.di

import com.caltano.platform.feature.shoppinglist.presentation.AndroidShoppingListSearchResultsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShoppingListSearchResultsViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = AndroidShoppingListSearchResultsViewModel(
        scope.get<ShoppingListSearchResultViewModel>(),
    )
}
