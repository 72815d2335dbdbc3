/*
 * Works as a Koin factory driven by a selector, and builds the completed shopping list view model,
 * the store reverse geocoding interactor or the rebates widget view model. For every selector
 * except 2, each call casts its first argument to Scope and its second to ParametersHolder, then
 * resolves all constructor arguments from that scope. The parameters themselves are never read.
 * Selectors 0 and 1 pick the first two objects, 2 returns Unit without touching its arguments, and
 * any other value builds the widget.
 */
package app.di.definitions2

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.storelocator.DefaultStoreReverseGeocodingLocatorInteractor
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRepository
import com.caltano.platform.feature.storelocator.data.DefaultStoreReverseGeocodingLocatorRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.widget.DefaultRebatesWidgetViewModel
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.DefaultCompletedShoppingListViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The selector is checked on every call, so each instance always produces the same kind of object.
 */
internal class StoreAndWidgetKoinDefinitions(private val selector: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        0 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            DefaultCompletedShoppingListViewModel(
                singleThreadDispatcher = scope.get(qualifier = viewModelDispatcherQualifier),
                viewModelDependencies = scope.get(),
                shoppingListInteractor = scope.get<ShoppingListInteractor>(),
            )
        }
        1 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            // This interactor gets the background dispatcher instead of the view model dispatcher,
            // and both of its repositories are looked up by their concrete types.
            DefaultStoreReverseGeocodingLocatorInteractor(
                storeReverseGeocodingLocatorRepository = scope.get<DefaultStoreReverseGeocodingLocatorRepository>(),
                storeLocatorRepository = scope.get<DefaultStoreLocatorRepository>(),
                coroutineDispatcher = scope.get(qualifier = backgroundDispatcherQualifier),
                appConfigurationProvider = scope.get<AppConfigurationProvider>(),
            )
        }
        // Arguments here are a String and a Boolean rather than a scope and parameters: the ad
        // placement's no-op view-event callback (enabledAdPlacements, isVisible).
        2 -> Unit
        else -> {
            // Every selector other than 0, 1 and 2 reaches this branch; a first argument that is
            // not a Scope throws ClassCastException here.
            val scope = p1 as Scope
            p2 as ParametersHolder
            DefaultRebatesWidgetViewModel(
                singleThreadDispatcher = scope.get(qualifier = viewModelDispatcherQualifier),
                viewModelDependencies = scope.get(),
                cashbackBalanceStatusViewModel = scope.get<CashbackBalanceStatusViewModel>(),
                rebatesListViewModel = scope.get<RebatesListViewModel>(),
            )
        }
    }
}
