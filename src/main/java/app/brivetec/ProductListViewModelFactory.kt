/*
 * Builds the product list view model that briveTecModule registers. Each call pulls five
 * dependencies from the Koin scope: the qualified view-model dispatcher, the products and
 * home-store interactors, the shared view model dependencies and a ProductComponentViewModel.
 */
package app.brivetec

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.brandlandingpage.presentation.DefaultBriveTecPageProductListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProductListViewModelFactory : Function2<Scope, ParametersHolder, DefaultBriveTecPageProductListViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultBriveTecPageProductListViewModel {
        // Named arguments keep each dependency bound to the right parameter even if the
        // constructor's order changes. Any of these gets throws if the scope lacks a matching
        // definition, so the failure appears when the list view model is requested.
        return DefaultBriveTecPageProductListViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            productsInteractor = scope.get<ProductsInteractor>(),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            productComponentViewModel = scope.get<ProductComponentViewModel>(),
            userHomeStoreInteractor = scope.get<UserHomeStoreInteractor>(),
        )
    }
}
