/*
 * Registers a nested navigation graph under the route "shoppinglist" with two destinations: the
 * shopping list and the item search screen. Each destination reads its optional route arguments
 * from the back stack entry and gets its view model through Koin. It then passes both, along with
 * the shared navigation router, to a framework screen wrapper that draws content from the current
 * view state. The list screen also shows an offer bottom sheet whenever its view state carries
 * one. The search screen collects two child view-model flows and rebuilds its list content only
 * when they change.
 */
package com.caltano.platform.compose.shoppinglist.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheet
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.compose.shoppinglist.bottomsheet.ShoppingListOfferBottomSheetContent
import com.caltano.platform.compose.shoppinglist.screen.ShoppingListScreen
import com.caltano.platform.compose.shoppinglist.screen.TopBarShoppingListSearch
import com.caltano.platform.feature.shoppinglist.presentation.AndroidShoppingListSearchScreenViewModel
import com.caltano.platform.feature.shoppinglist.presentation.screen.AndroidShoppingListViewModel
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListArguments
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenArguments
import org.koin.androidx.compose.koinViewModel
import shoppinglist.search.ui.SearchScreenContent

/**
 * The default start destination is the same base path given to the list destination below, so
 * entering the graph opens the shopping list unless the caller chooses otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun NavGraphBuilder.addShoppingListNavigation(
    navigationRouter: BaseNavigationRouter,
    startDestination: String = "shoppinglist/shoppinglist",
) {
    // Navigating to "shoppinglist" lands on startDestination, and both composables below live
    // inside this graph's scope.
    navigation(
        startDestination = startDestination,
        route = "shoppinglist",
    ) {
        // The list destination takes one optional boolean argument that decides whether a back
        // button is shown.
        composable(
            route = ShoppingListDestination.ShoppingList.routeWithQueryString(
                "shoppinglist/shoppinglist",
                "BACK_BUTTON_ENABLED",
            ),
            arguments = listOf(
                navArgument("BACK_BUTTON_ENABLED") {
                    // NavType.BoolType cannot be nullable, so a default is required for routes
                    // that leave the argument out.
                    type = NavType.BoolType
                    defaultValue = false
                },
            ),
        ) {
            // koinViewModel resolves the view model from the current ViewModelStoreOwner, which
            // here is the back stack entry, so the instance lasts as long as this destination
            // stays on the stack.
            val shoppingListViewModel = koinViewModel<AndroidShoppingListViewModel>()
            // The declared default makes a missing query value read as false, and the elvis
            // operator covers the case where the entry has no arguments bundle at all.
            val backButtonEnabled = it.arguments?.getBoolean("BACK_BUTTON_ENABLED") ?: false
            SwiftlyScreen(
                viewModel = shoppingListViewModel,
                arguments = ShoppingListArguments(backButtonEnabled),
                navigationRouter = navigationRouter,
            ) { viewState ->
                ShoppingListScreen(
                    shoppingListViewModel.viewModel as ShoppingListViewModel,
                    viewState = viewState,
                )
                // The offer sheet opens while the view state holds a bottom sheet.
                viewState.commonViewState.bottomSheetViewState?.let { sheet ->
                    SwiftlyBottomSheet(
                        state = sheet,
                        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                        content = { ShoppingListOfferBottomSheetContent(viewModel = shoppingListViewModel.viewModel as ShoppingListViewModel) },
                    )
                }
            }
        }

        // Both search arguments are optional strings, so this route can be opened with either one,
        // both or neither.
        composable(
            route = ShoppingListDestination.ShoppingListSearch.routeWithQueryString(
                "shoppinglist/shoppinglistsearch",
                "WRITE_IN_ITEM_ID",
                "SEARCH_QUERY_ID",
            ),
            arguments = listOf(
                navArgument("WRITE_IN_ITEM_ID") {
                    // A nullable string argument reads as null when it is absent from the route.
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("SEARCH_QUERY_ID") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
        ) {
            // A null value here is turned into an empty string when the arguments object is built
            // below.
            val writeInItemId = it.arguments?.getString("WRITE_IN_ITEM_ID")
            val initialSearchQuery = it.arguments?.getString("SEARCH_QUERY_ID")
            val searchViewModel = koinViewModel<AndroidShoppingListSearchScreenViewModel>()
            val keyboardController = LocalSoftwareKeyboardController.current
            // The current viewState is used as the initial value, so the first frame already shows
            // data; reading .value makes this destination recompose on each emission.
            val searchResultsViewState = searchViewModel.shoppingListSearchResultViewModel.viewStateFlow
                .collectAsState(searchViewModel.shoppingListSearchResultViewModel.viewState).value
            val searchOptionsViewState = searchViewModel.shoppingListSearchOptionsViewModel.viewStateFlow
                .collectAsState(searchViewModel.shoppingListSearchOptionsViewModel.viewState).value
            // A single remembered MutableState is shared by the container modifier and the list
            // content, so both see the same visibility space across recompositions.
            val visibilitySpace = remember { mutableStateOf(VisibilitySpace()) }
            // Missing route arguments are passed as empty strings.
            SwiftlyListScreen(
                viewModel = searchViewModel,
                arguments = ShoppingListSearchScreenArguments(
                    writeInItemId = writeInItemId ?: "",
                    searchQuery = initialSearchQuery ?: "",
                ),
                modifier = Modifier.setAsVisibilityContainer(visibilitySpace.value),
                navigationRouter = navigationRouter,
                topBar = { viewState ->
                    TopBarShoppingListSearch(viewState)
                    AndroidUsersCurrentStoreView(searchViewModel.usersCurrentStoreViewModel)
                },
                // The list content is rebuilt only when one of its inputs changes.
                content = remember(searchOptionsViewState, keyboardController, searchResultsViewState) {
                    // This call runs inside remember's calculation, so it builds a content value
                    // instead of emitting UI. visibilitySpace is not a key because the same state
                    // object is always passed in.
                    SearchScreenContent(
                        options = searchOptionsViewState,
                        results = searchResultsViewState,
                        keyboardController = keyboardController,
                        visibilityState = visibilitySpace,
                    )
                },
            )
        }
    }
}
