package app.di.definitions2

import com.caltano.platform.data.shopperaccount.mapping.toDomain
import com.caltano.platform.di.intoSetSingle
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.di.shoppingListNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListNavigationContextHandler
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListTordaTecHandler
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenViewModel
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewModel

import org.koin.dsl.ModuleDeclaration

// Registers the shopping list presentation factories and its navigation handlers.
val shoppingListPresentationModuleDeclaration: ModuleDeclaration = {
    factory<ShoppingListSearchScreenViewModel>(definition = shoppingListSearchScreenViewModelDefinition)
    factory<ShoppingListSearchResultViewModel>(definition = shoppingListSearchResultsViewModelDefinition)
    factory<ShoppingListSearchOptionsViewModel>(definition = shoppingListSearchOptionsViewModelDefinition)
    factory<BaseNavigationRouter>(
        qualifier = shoppingListNavigationRouterQualifier,
        definition = shoppingListNavigationRouterDefinition,
    )
    factory<ShoppingListViewModel>(definition = shoppingListViewModelDefinition)
    factory<ShoppingListItemsViewModel>(definition = shoppingListItemsViewModelDefinition)
    factory<ActiveShoppingListViewModel>(definition = activeShoppingListViewModelDefinition)
    factory<CompletedShoppingListViewModel>(definition = completedShoppingListViewModelDefinition)
    intoSetSingle<ShoppingListNavigationContextHandler>(navigationContextHandlersQualifier)
    intoSetSingle<ShoppingListTordaTecHandler>(tordaTecHandlerQualifier)
}

val accountValueToDomain = { value: AccountValue -> value.toDomain() }

// Accepts a string and does nothing with it.
val ignoreStringCallback: (String) -> Unit = {}
