/*
 * Builds feature view models and a resource manager from a Koin scope, and picks what to build by
 * a selector fixed at construction. Each call casts its two arguments, normally a Scope and a
 * ParametersHolder, and then takes every dependency from that scope. The parameters are cast but
 * never read. Selector 0 builds the active shopping list view model and 1 the banner list resource
 * manager. Selector 2 only casts its arguments and returns Unit. Any other value builds the
 * rebates list composite.
 */
package app.di.definitions2

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListResourceProviderManager
import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListResourceProviderQualifier
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.composite.DefaultRebatesListCompositeViewModel
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel
import com.caltano.platform.util.koin.getSet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The argument casts come before any dependency lookup, so an argument of the wrong type fails
 * with ClassCastException before anything is resolved.
 */
internal class FeatureKoinDefinitions(private val selector: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        0 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            DefaultActiveShoppingListViewModel(
                singleThreadDispatcher = scope.get(qualifier = viewModelDispatcherQualifier),
                viewModelDependencies = scope.get(),
                shoppingListInteractor = scope.get<ShoppingListInteractor>(),
            )
        }
        1 -> {
            p1 as Scope
            p2 as ParametersHolder
            // The manager receives, as one set, all providers bound under the banner list resource
            // provider qualifier.
            DefaultBannerListResourceProviderManager(
                p1.getSet(qualifier = bannerListResourceProviderQualifier),
            )
        }
        // Unlike the other branches, this one expects a String and a Boolean rather than a scope
        // and parameters: it is SwiftlyAdPlacementViewState.Multiple's no-op onViewEvent.
        2 -> { p1 as String; p2 as Boolean; Unit }
        else -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            // Any selector other than 0, 1 and 2, negatives included, ends here; both child view
            // models are resolved from the same scope that is passed in.
            DefaultRebatesListCompositeViewModel(
                rebatesListViewModel = scope.get<RebatesListViewModel>(),
                cashbackBalanceStatusViewModel = scope.get<CashbackBalanceStatusViewModel>(),
                singleThreadDispatcher = scope.get(qualifier = viewModelDispatcherQualifier),
                viewModelDependencies = scope.get(),
                sessionInteractor = scope.get<DefaultSessionInteractor>(),
            )
        }
    }
}
