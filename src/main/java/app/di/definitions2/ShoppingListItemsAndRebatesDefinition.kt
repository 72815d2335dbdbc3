/*
 * Builds one of four objects from a Koin scope, selected by the classId passed at construction. A
 * classId of 0 yields a shopping list items view model, 1 a store autocomplete interactor, 2 a
 * banner list view model, and any other value a rebates list view model. Every branch draws its
 * collaborators from the same scope with scope.get. Qualifiers tell the view-model dispatcher and
 * the UI dispatcher apart.
 */
package app.di.definitions2

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.storelocator.DefaultStoreAutoCompleteInteractor
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListResourceProviderManager
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListViewModel
import com.caltano.platform.feature.storedirectory.data.repository.DefaultStoreAutoCompleteRepository
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.rebates.DefaultRebatesListViewModel
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.DefaultShoppingListItemsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MagicNumber")
class ShoppingListItemsAndRebatesDefinition(
    val classId: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (classId) {
        // Composes the active and completed list view models with the shopping list interactor.
        // Arguments are resolved left to right, so a missing active list view model fails before
        // the completed one is looked up.
        0 -> DefaultShoppingListItemsViewModel(
            scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            scope.get<ViewModelDependencies>(),
            scope.get<ActiveShoppingListViewModel>(),
            scope.get<CompletedShoppingListViewModel>(),
            scope.get<ShoppingListInteractor>()
        )
        1 -> {
            // The repository is resolved eagerly even though the interactor takes no arguments.
            scope.get<DefaultStoreAutoCompleteRepository>()
            val interactor = DefaultStoreAutoCompleteInteractor()
            MutableSharedFlow<Any?>(1, 1)
            interactor
        }
        2 -> {
            // Uses the UI-qualified dispatcher, unlike branch 0 and the else branch, which take
            // the view-model dispatcher.
            val dispatcher = scope.get<CoroutineDispatcher>(uiDispatcherQualifier)
            val dependencies = scope.get<ViewModelDependencies>()
            val manager = scope.get<DefaultBannerListResourceProviderManager>()
            val contentInteractor = scope.get<DefaultFederatedContentInteractor>()
            DefaultBannerListViewModel(dispatcher, dependencies, contentInteractor, manager)
        }
        else -> {
            // Reached for classId 3 and for every other value not matched above, including
            // negative ones.
            val rebatesInteractor = scope.get<DefaultRebatesInteractor>()
            val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
            val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
            val dependencies = scope.get<ViewModelDependencies>()
            DefaultRebatesListViewModel(dispatcher, dependencies, rebatesInteractor, shopperAccountInteractor)
        }
    }
}
