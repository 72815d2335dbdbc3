/*
 * Loads the product menu categories for the configured catalog node and the user's home store,
 * keeps them in model state, and maps that state to a category grid whose content follows the load
 * state. Tapping a tile looks up the matching node and emits either a link-out or a navigation
 * external event. After attach, home store changes are collected. The new store id is written to
 * state first, because loadData reads it from there, and categories are refetched only if data had
 * already loaded.
 */
package com.caltano.platform.feature.products.presentation.categorylist

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import com.caltano.platform.feature.core.taxonomy.model.CategoryAction
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.componentCore.SwiftlyCategoryGridViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultCategoryListViewModel(
    private val taxonomyInteractor: DefaultTaxonomyInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<CategoryListModelState, CategoryListArguments, Intent, CategoryListViewState, CategoryListExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = CategoryListModelStateFactory,
    dependencies = viewModelDependencies,
), CategoryListViewModel {

    override suspend fun handleIntent(state: CategoryListModelState, intent: Intent) {
        when (intent) {
            else -> Unit
        }
    }

    /**
     * Fetches the nodes under the products configuration's menu node for whatever store id is in
     * model state at call time. On success the list replaces productCategories, and the outcome is
     * returned whether it succeeded or not.
     */
    override suspend fun loadData(force: Boolean): Outcome<*, *> {
        return taxonomyInteractor.getMenuCategory(
            menuCatalogId = viewModelDependencies.appConfigurationProvider.productsConfiguration.productCategoryMenuNodeId,
            storeId = modelState.storeId,
        ).doOnSuccess { productCategories ->
            updateState { currentState -> currentState.copy(productCategories = productCategories) }
        }
    }

    override fun mapViewState(state: CategoryListModelState): CategoryListViewState {
        val commonStateVS = mapCommonState(state, viewModelDependencies.stringProvider)
        return CategoryListViewState(
            commonViewState = commonStateVS,
            categoryGridViewState = when (state.commonState.dataLoadState) {
                // Tiles are built only in the Loaded state, one per node in list order, and a node
                // whose action is LINK gets the out arrow.
                LoadState.Loaded -> {
                    SwiftlyCategoryGridViewState(
                        categories = state.productCategories.map { cat ->
                            SwiftlyTileViewState(
                                id = cat.id,
                                text = cat.displayName,
                                imageSource = SwiftlyImageSource.Remote(urlString = cat.imageUrl),
                                showOutArrow = cat.action == CategoryAction.LINK,
                            )
                        },
                        onClick = { tile ->
                            modelState.productCategories.find {
                                // The tap is resolved against the current model state when the
                                // click happens, not against the state this grid was mapped from.
                                // The first node with a matching id wins, and if no node matches,
                                // nothing is emitted.
                                it.id == tile.id
                            }?.let { category ->
                                val title = category.displayName
                                when (category.action) {
                                    CategoryAction.LINK -> {
                                        // A LINK node without a linkOutUrl emits no event, so its
                                        // tap is silently dropped.
                                        category.linkOutUrl?.let { url ->
                                            handleExternalEvent(
                                                event = CategoryListExternalEvent.DidTapLinkCategory(
                                                    linkOutUrl = url,
                                                    title = title,
                                                ),
                                            )
                                        }
                                    }
                                    else -> {
                                        // Every action other than LINK navigates, passing the node
                                        // id and its display name.
                                        handleExternalEvent(
                                            event = CategoryListExternalEvent.DidTapNavCategory(
                                                categoryId = category.id,
                                                categoryName = title,
                                            ),
                                        )
                                    }
                                }
                            }
                        },
                    )
                }
                is LoadState.Initialized,
                LoadState.Loading,
                -> {
                    // Before and during loading, skeleton placeholders stand in for tiles.
                    SwiftlyCategoryGridViewState.skeleton()
                }
                else -> {
                    // Any other load state leaves the grid null.
                    null
                }
            },
        )
    }

    override fun onAttached(arguments: CategoryListArguments) {
        super.onAttached(arguments)

        launchActive {
            // A null emission always counts as a change, so storeId is set to null even when it
            // was already null.
            userHomeStoreInteractor.userHomeStoreState.collect { userHomeStore ->
                if (modelState.storeId != userHomeStore?.storeId || userHomeStore == null) {
                    updateState { currentState ->
                        currentState.copy(storeId = userHomeStore?.storeId)
                    }
                    // Example: storeId "A" has loaded, then "B" is emitted. storeId becomes "B"
                    // and state is still Loaded, so a forced load fetches B's categories. In any
                    // other load state, only the stored id changes.
                    if (modelState.commonState.dataLoadState == LoadState.Loaded) {
                        loadData(force = true)
                    }
                }
            }
        }
    }
}
