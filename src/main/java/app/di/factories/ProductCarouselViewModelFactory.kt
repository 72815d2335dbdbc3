/*
 * Koin factory that assembles the product carousel view model from a products interactor, the
 * qualified view-model dispatcher and the shared view-model dependencies, ignoring injection
 * parameters.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.productcarousel.DefaultProductCarouselViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The dispatcher handed over as singleThreadDispatcher is whichever definition is registered under
 * viewModelDispatcherQualifier.
 */
internal val productCarouselViewModelFactory: Function2<Scope, ParametersHolder, DefaultProductCarouselViewModel> = { scope: Scope, _: ParametersHolder ->
    DefaultProductCarouselViewModel(
        productsInteractor = scope.get<ProductsInteractor>(),
        singleThreadDispatcher = scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
        viewModelDependencies = scope.get<ViewModelDependencies>(),
    )
}
