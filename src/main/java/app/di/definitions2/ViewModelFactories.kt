/*
 * Koin definitions for the shopping list search screen, the phone key tile and the reward points
 * interactor, each resolving its dependencies from the scope when Koin invokes it, plus a
 * two-argument callback that ignores its input. The search screen definition pulls in the search
 * options and search results view models, which the shopping list module binds as factories, so
 * each screen view model gets its own fresh pair rather than sharing them with other screens.
 */
package app.di.definitions2

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.common.DefaultPhoneInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsRepository
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.common.phone.DefaultPhoneKeyTileViewModel
import com.caltano.platform.ui.shoppinglist.search.DefaultShoppingListSearchScreenViewModel
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenViewModel
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewModel
import com.caltano.platform.util.phone.PhoneNumberFormatter

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.definition.Definition

/**
 * The dispatcher lookup needs viewModelDispatcherQualifier; without it Koin would look for an
 * unqualified CoroutineDispatcher binding. Resolving UsersCurrentStoreViewModel here ties this
 * screen's creation to that binding being registered.
 */
internal val shoppingListSearchScreenViewModelDefinition: Definition<ShoppingListSearchScreenViewModel> = {
    DefaultShoppingListSearchScreenViewModel(
        shoppingListInteractor = get<ShoppingListInteractor>(),
        singleThreadDispatcher = get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
        viewModelDependencies = get<ViewModelDependencies>(),
        shoppingListSearchOptionsViewModel = get<ShoppingListSearchOptionsViewModel>(),
        shoppingListSearchResultViewModel = get<ShoppingListSearchResultViewModel>(),
        usersCurrentStoreViewModel = get<UsersCurrentStoreViewModel>(),
        userHomeStoreInteractor = get<UserHomeStoreInteractor>(),
    )
}

/** The no-op onViewEvent default of Multiple: takes the placement key and enabled flag. */
val multipleAdPlacementStateFactory = { key: String, enabled: Boolean -> }

/**
 * Dependencies are resolved into locals first and then passed by position, so the argument order
 * below must match the constructor's parameter order; reordering the locals alone changes nothing.
 */
internal val phoneKeyTileViewModelDefinition: Definition<DefaultPhoneKeyTileViewModel> = {
    val viewModelDispatcher = get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier)
    val dependencies = get<ViewModelDependencies>()
    val phoneInteractor = get<DefaultPhoneInteractor>()
    val phoneNumberFormatter = get<PhoneNumberFormatter>()
    val sessionInteractor = get<DefaultSessionInteractor>()
    DefaultPhoneKeyTileViewModel(
        phoneInteractor,
        sessionInteractor,
        viewModelDispatcher,
        dependencies,
        phoneNumberFormatter,
    )
}

/**
 * Arguments are positional: the repository first, the shopper account interactor second.
 */
val rewardPointsInteractorDefinition: Definition<DefaultRewardPointsInteractor> = {
    DefaultRewardPointsInteractor(
        get<DefaultRewardPointsRepository>(),
        get<ShopperAccountInteractor>(),
    )
}
