/*
 * Builds one of three objects for Koin, chosen by the factoryId fixed at construction: the
 * fullscreen flyer view model, the cashback email view model, or the homepage repository. Every
 * dependency is pulled from the given scope at call time, so nothing is built until Koin invokes
 * the definition.
 */
package app.brivetec.factories

import com.caltano.platform.data.homepage.impl.DefaultHomePageDataSource
import com.caltano.platform.data.homepage.impl.DefaultHomePageRepository
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewModel
import com.caltano.platform.flyers.presentation.fullscreen.DefaultFullscreenFlyerViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.ui.cashback.account.email.DefaultCashbackEmailViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions; [factoryId] selects which instance is built. */
class FlyerAndCashbackDefinitions(
    val factoryId: Int
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Any id other than 0 or 1 yields the repository; the module definitions pass 2 for it,
        // but 5 or -1 would build the same thing.
        return when (factoryId) {
            // Each scope.get throws if Koin has no matching definition, so this case needs all six
            // dependencies registered, including the dispatcher under
            // viewModelDispatcherQualifier.
            0 ->
                DefaultFullscreenFlyerViewModel(
                    baseFlyerCouponViewModel = scope.get<FlyerCouponViewModel>(),
                    flyersInteractor = scope.get<DefaultFlyersInteractor>(),
                    tordaTecFactoryService = scope.get<TordaTecFactoryService>(),
                    shoppingListInteractor = scope.get<ShoppingListInteractor>(),
                    viewModelDependencies = scope.get<ViewModelDependencies>(),
                    dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                )
            // Takes the same qualified dispatcher as case 0, so both view models share one
            // dispatcher definition.
            1 ->
                DefaultCashbackEmailViewModel(
                    cashbackInteractor = scope.get<DefaultCashbackInteractor>(),
                    singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    viewModelDependencies = scope.get<ViewModelDependencies>(),
                )
            else ->
                DefaultHomePageRepository(
                    dataSource = scope.get<DefaultHomePageDataSource>(),
                )
        }
    }
}
