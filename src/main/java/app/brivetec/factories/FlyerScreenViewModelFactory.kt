/*
 * Supplies a Koin definition body that builds the flyer screen view model purely from scope
 * lookups. The parameters holder is never read, so the result depends only on how each requested
 * type is bound in the given scope.
 */
package app.brivetec.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.flyers.presentation.details.DefaultSwiftlyFlyerScreenViewModel
import com.caltano.platform.flyers.presentation.details.FlyerCouponsViewModel
import com.caltano.platform.flyers.presentation.details.FlyerProductsViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, so a single instance can back the definition for every resolution.
 */
public class FlyerScreenViewModelFactory() : Function2<Scope, ParametersHolder, Any?>  {
    public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Arguments are resolved in the order written, and a type missing from p1 makes Koin throw
        // before the constructor runs.
        return DefaultSwiftlyFlyerScreenViewModel(
            singleThreadDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), 
            viewModelDependencies = p1.get<ViewModelDependencies>(), 
            flyersInteractor = p1.get<DefaultFlyersInteractor>(), 
            flyerProductsViewModel = p1.get<FlyerProductsViewModel>(), 
            flyerCouponsViewModel = p1.get<FlyerCouponsViewModel>(), 
            storeDetailInteractor = p1.get<DefaultStoreDetailInteractor>(), 
            tordaTecFactoryService = p1.get<TordaTecFactoryService>()
        )
    }
}
