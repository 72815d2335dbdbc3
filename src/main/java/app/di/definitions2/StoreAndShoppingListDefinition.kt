/*
 * Builds one of five objects from a Koin scope according to the classId passed at construction.
 * These are the shopping list screen view model, the store locator interactor, the banner list
 * navigation router, the CPG offers composite widget view model, or, for any other value, the home
 * store state name interactor. Each branch pulls its collaborators from the scope with scope.get
 * and passes them positionally, so the argument order must match each constructor. Three
 * dispatcher qualifiers appear: view-model for the view models, background for the store locator
 * interactor, and UI for the router.
 */
package app.di.definitions2

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.loyalty.rebates.HomeStoreStateNameInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.DefaultStoreLocatorInteractor
import com.caltano.platform.feature.bannerlist.presentation.navigation.BannerListNavigationRouter
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListViewModel
import com.caltano.platform.ui.loyalty.cpgoffers.widget.DefaultCpgOffersListCompositeWidgetViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel
import com.caltano.platform.ui.shoppinglist.screen.DefaultShoppingListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MagicNumber")
class StoreAndShoppingListDefinition(
    val classId: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (classId) {
        0 -> {
            val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
            val dependencies = scope.get<ViewModelDependencies>()
            val shoppingListInteractor = scope.get<ShoppingListInteractor>()
            val currentStoreViewModel = scope.get<UsersCurrentStoreViewModel>()
            val monitor = scope.get<AndroidNetworkConnectivityMonitor>()
            val homeStoreInteractor = scope.get<UserHomeStoreInteractor>()
            // The same type is requested twice. Whether both names refer to one object or to two
            // depends on how ShoppingListItemsViewModel is registered in the scope.
            val itemsViewModel = scope.get<ShoppingListItemsViewModel>()
            val secondItemsViewModel = scope.get<ShoppingListItemsViewModel>()
            // The constructor order differs from the resolution order above: the connectivity
            // monitor is passed before the shopping list interactor.
            DefaultShoppingListViewModel(
                dispatcher,
                dependencies,
                monitor,
                shoppingListInteractor,
                homeStoreInteractor,
                currentStoreViewModel,
                itemsViewModel,
                secondItemsViewModel
            )
        }
        1 -> {
            val repository = scope.get<DefaultStoreLocatorRepository>()
            // The store locator interactor takes its dispatcher as the last argument and uses the
            // background qualifier, the only branch here that does.
            val dispatcher = scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier)
            val provider = scope.get<AppConfigurationProvider>()
            DefaultStoreLocatorInteractor(repository, provider, dispatcher)
        }
        // The banner list router takes the UI dispatcher. It passes the shared
        // EmptyNavigationResult instead of resolving a result from the scope.
        2 -> BannerListNavigationRouter(
            scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
            scope.get<DefaultNavigationContextSwitcher>(),
            scope.get<DefaultTordaTecNavigationRouter>(),
            scope.get<ScreenNavigationTrackerImpl>(),
            EmptyNavigationResult
        )
        3 -> {
            val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
            val dependencies = scope.get<ViewModelDependencies>()
            val offersListViewModel = scope.get<CpgOffersListViewModel>()
            val pointsInteractor = scope.get<DefaultRewardPointsInteractor>()
            // Here the offers list view model comes first and the dispatcher second, the reverse
            // of the other view models built in this file.
            DefaultCpgOffersListCompositeWidgetViewModel(offersListViewModel, dispatcher, dependencies, pointsInteractor)
        }
        else -> HomeStoreStateNameInteractor(scope.get<UserHomeStoreInteractor>())
    }
}
