/*
 * Koin module body for the shopping list presentation layer: view models and the shopping list
 * router are registered as factories, so every lookup builds a new instance, while the four
 * navigation handlers and configs are singles built eagerly when Koin starts. Most bindings
 * delegate to definition objects constructed with one argument and then invoked with the scope and
 * parameters, and each result is cast to the declared type. The file also holds a mapper from
 * AccountValue to its domain form and a string callback.
 */
package app.di.definitions2

import com.caltano.platform.compose.shoppinglist.koin.ShoppingListNavigationContextFactory
import com.caltano.platform.compose.shoppinglist.koin.ShoppingListNavigationEventHandlerFactory
import com.caltano.platform.compose.shoppinglist.navigation.ShoppingListNavigationContextConfig
import com.caltano.platform.compose.shoppinglist.navigation.ShoppingListNavigationEventHandler
import com.caltano.platform.data.shopperaccount.mapping.toDomain
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.di.shoppingListNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel
import com.caltano.platform.ui.shoppinglist.koin.ShoppingListNavigationContextHandlerDefinition
import com.caltano.platform.ui.shoppinglist.koin.ShoppingListTordaTecHandlerDefinition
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
    factory<ShoppingListSearchOptionsViewModel> { ViewModelAndRepositoryDefinition(0)(this, it) as ShoppingListSearchOptionsViewModel }
    factory<BaseNavigationRouter>(qualifier = shoppingListNavigationRouterQualifier) {
        // The qualifier lets this router sit beside other BaseNavigationRouter bindings; an
        // unqualified get<BaseNavigationRouter>() will not find it. The cast throws
        // ClassCastException at lookup if the delegate returns another type.
        NavigationAndCpgOfferDefinition(0)(this, it) as BaseNavigationRouter
    }
    factory<ShoppingListViewModel> { StoreAndShoppingListDefinition(0)(this, it) as ShoppingListViewModel }
    factory<ShoppingListItemsViewModel> { ShoppingListItemsAndRebatesDefinition(0)(this, it) as ShoppingListItemsViewModel }
    factory<ActiveShoppingListViewModel> { FeatureKoinDefinitions(0)(this, it) as ActiveShoppingListViewModel }
    factory<CompletedShoppingListViewModel> { StoreAndWidgetKoinDefinitions(0)(this, it) as CompletedShoppingListViewModel }
    single<ShoppingListNavigationContextHandler>(createdAtStart = true) {
        // createdAtStart makes Koin build this handler when it starts rather than on first
        // request, so a missing dependency fails at startup instead of later.
        ShoppingListNavigationContextHandlerDefinition(navigationContextHandlersQualifier)(this, it) as ShoppingListNavigationContextHandler
    }
    single<ShoppingListTordaTecHandler>(createdAtStart = true) {
        ShoppingListTordaTecHandlerDefinition(tordaTecHandlerQualifier)(this, it) as ShoppingListTordaTecHandler
    }
    single<ShoppingListNavigationEventHandler>(createdAtStart = true) {
        // The qualifier goes into the factory object, not to single, so Koin registers this
        // binding by type alone, without a qualifier.
        ShoppingListNavigationEventHandlerFactory(navigationEventHandlersQualifier)(this, it) as ShoppingListNavigationEventHandler
    }
    single<ShoppingListNavigationContextConfig>(createdAtStart = true) {
        ShoppingListNavigationContextFactory(navigationContextConfigsQualifier)(this, it) as ShoppingListNavigationContextConfig
    }
}

val accountValueToDomain = { value: AccountValue -> value.toDomain() }

// Accepts a string and does nothing with it.
val ignoreStringCallback: (String) -> Unit = {}
