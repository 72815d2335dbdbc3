/*
 * Koin definitions that build two shopping and loyalty view models and a reward points repository,
 * resolving each constructor dependency from the current scope when Koin invokes them. They are
 * plain values and do nothing until a module registers them; the search results definition is
 * registered as a factory in the shopping list presentation module, so each lookup builds a new
 * view model with fresh resolutions.
 */
package app.di.definitions2

import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsRemoteDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsRepository
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.cpgoffers.DefaultCpgOffersListViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.DefaultShoppingListSearchResultsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewModel

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.definition.Definition

/**
 * The dispatcher must come from the viewModelDispatcherQualifier binding; an unqualified
 * CoroutineDispatcher lookup would resolve a different binding or fail. Koin throws at creation
 * time if any of these six types has no binding.
 */
internal val shoppingListSearchResultsViewModelDefinition: Definition<ShoppingListSearchResultViewModel> = {
    DefaultShoppingListSearchResultsViewModel(
        searchInteractor = get<DefaultSearchInteractor>(),
        shoppingListInteractor = get<ShoppingListInteractor>(),
        singleThreadDispatcher = get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
        viewModelDependencies = get<ViewModelDependencies>(),
        userHomeStoreInteractor = get<UserHomeStoreInteractor>(),
        productComponentViewModel = get<ProductComponentViewModel>(),
    )
}

/**
 * Every argument is resolved by type at creation, so this view model cannot be built until the
 * rebates and session interactors and ViewModelDependencies are registered.
 */
internal val cpgOffersListViewModelDefinition: Definition<DefaultCpgOffersListViewModel> = {
    DefaultCpgOffersListViewModel(
        rebatesInteractor = get<DefaultRebatesInteractor>(),
        sessionInteractor = get<DefaultSessionInteractor>(),
        singleThreadDispatcher = get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
        viewModelDependencies = get<ViewModelDependencies>(),
    )
}

/**
 * The repository takes only the remote data source, resolved by its concrete type rather than an
 * interface.
 */
val rewardPointsRepositoryDefinition: Definition<DefaultRewardPointsRepository> = {
    DefaultRewardPointsRepository(
        rewardPointsRemoteDataSource = get<DefaultRewardPointsRemoteDataSource>(),
    )
}
