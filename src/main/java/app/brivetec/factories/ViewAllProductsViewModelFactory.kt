/*
 * Supplies a Koin definition body that builds the view-all-products view model from four scope
 * lookups and never reads the parameters holder.
 */
package app.brivetec.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.flyers.presentation.allproducts.DefaultViewAllProductsViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, so one instance suffices for every resolution.
 */
public class ViewAllProductsViewModelFactory() : Function2<Scope, ParametersHolder, Any?>  {
    /**
     * Lookups run in the written order. The products interactor and the product component view
     * model are unqualified, so a missing binding for either makes Koin throw before the
     * constructor runs.
     */
    public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The dispatcher takes the view-model dispatcher qualifier, not the UI one the routers use.
        return DefaultViewAllProductsViewModel(
            singleThreadDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), 
            productsInteractor = p1.get<ProductsInteractor>(), 
            viewModelDependencies = p1.get<ViewModelDependencies>(), 
            productComponentViewModel = p1.get<ProductComponentViewModel>()
        )
    }
}
