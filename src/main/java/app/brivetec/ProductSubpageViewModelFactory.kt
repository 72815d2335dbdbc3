/*
 * Builds the product subpage view model for briveTecModule from the same five scope lookups the
 * list factory uses. These are the qualified view-model dispatcher, both interactors,
 * ViewModelDependencies and a ProductComponentViewModel, resolved anew on every invocation.
 */
package app.brivetec

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.DefaultBriveTecProductSubpageViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductSubpageViewModelFactory : Function2<Scope, ParametersHolder, DefaultBriveTecProductSubpageViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultBriveTecProductSubpageViewModel {
        // Arguments are passed by name, so their order here, which differs from the list factory,
        // has no effect on binding. Kotlin evaluates them left to right, so the dispatcher is
        // resolved first and a failure there stops the later lookups.
        return DefaultBriveTecProductSubpageViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            productsInteractor = scope.get<ProductsInteractor>(),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            userHomeStoreInteractor = scope.get<UserHomeStoreInteractor>(),
            productComponentViewModel = scope.get<ProductComponentViewModel>(),
        )
    }
}
