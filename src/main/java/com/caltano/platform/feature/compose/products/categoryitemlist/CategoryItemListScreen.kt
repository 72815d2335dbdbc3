/*
 * Composes the category item list screen by passing its view model, the category arguments and a
 * remembered content builder to SwiftlyListScreen. The product list flow is collected once here
 * and shared by the builder and the refine drawer. One visibility space state is shared by the
 * builder and the screen's container modifier.
 */
package com.caltano.platform.feature.compose.products.categoryitemlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinedrawer.SwiftlyRefineDrawer
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.AndroidCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenArguments
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.DefaultCategoryItemListScreenViewModel
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

@Composable
fun CategoryItemListScreen(
    viewModel: AndroidCategoryItemListScreenViewModel,
    categoryId: String,
    categoryName: String,
    navigationRouter: BaseNavigationRouter
): Unit = run {
    // The wrapped view model must be a DefaultCategoryItemListScreenViewModel, otherwise this cast
    // throws before anything is shown.
    val defaultViewModel = (viewModel.viewModel as DefaultCategoryItemListScreenViewModel)
    // Starting from the current viewState avoids an empty first frame. The State is passed on
    // whole so later readers get newer values.
    val productListViewState = defaultViewModel.productListViewModel.viewStateFlow.collectAsState(defaultViewModel.productListViewModel.viewState)
    // Remembered so the builder and the container modifier refer to the same MutableState across
    // recompositions.
    val visibilitySpaceState = remember { mutableStateOf(VisibilitySpace()) }
    // Rebuilt only when the view model or the product list state changes.
    val contentBuilder = remember(viewModel, productListViewState) {
        CategoryItemListContentBuilder(viewModel, productListViewState, visibilitySpaceState)
    }

    // Reading visibilitySpaceState.value for the modifier makes this screen recompose whenever the
    // visibility space is replaced.
    SwiftlyListScreen(
        viewModel = viewModel,
        arguments = CategoryItemListScreenArguments(
            categoryId = categoryId,
            categoryName = categoryName,
        ),
        navigationRouter = navigationRouter,
        modifier = Modifier.setAsVisibilityContainer(visibilitySpaceState.value),
        topBar = { AndroidUsersCurrentStoreView(defaultViewModel.currentStoreViewModel) },
        bottomSheet = { _ -> SwiftlyRefineDrawer(productListViewState.value.refineDrawer) },
        content = contentBuilder,
    )
}
