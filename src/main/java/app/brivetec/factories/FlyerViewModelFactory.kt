/*
 * Builds one of two view models by resolving their dependencies from a Koin Scope, or acts as a
 * no-op callback, depending on the index fixed at construction. Index 0 gives a flyer-products
 * view model and index 1 a brand-page view model, both taking the dependencies from the Scope
 * passed first. Any other index takes a String and a Boolean and returns Unit.
 */
package app.brivetec.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.brandlandingpage.DefaultBriveTecPageInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.flyers.presentation.details.DefaultFlyerProductsViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.DefaultBriveTecPageViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

class FlyerViewModelFactory(private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(index) {
            // Both ad view models come from identical get<AdsViewModel>() calls, so whether they
            // are one instance or two depends on how AdsViewModel is bound in Koin.
            0 -> return DefaultFlyerProductsViewModel(
                singleThreadDispatcher = (p1 as Scope).get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                viewModelDependencies = (p1 as Scope).get<ViewModelDependencies>(),
                topAdsViewModel = (p1 as Scope).get<AdsViewModel>(),
                bottomAdsViewModel = (p1 as Scope).get<AdsViewModel>(),
                productsInteractor = (p1 as Scope).get<ProductsInteractor>(),
                productComponentViewModel = (p1 as Scope).get<ProductComponentViewModel>(),
            ) as Any
            // Only the qualified dispatcher, the page interactor and the shared dependencies are
            // resolved here.
            1 -> return DefaultBriveTecPageViewModel(
                singleThreadDispatcher = (p1 as Scope).get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                briveTecPageInteractor = (p1 as Scope).get<DefaultBriveTecPageInteractor>(),
                viewModelDependencies = (p1 as Scope).get<ViewModelDependencies>(),
            ) as Any
            // The visibility tracker's default callback: ignores the component and its visibility.
            else -> {
                // The casts check the argument types even though the values are ignored.
                p1 as String
                p2 as Boolean
                return Unit
            }
        }
    }
}
