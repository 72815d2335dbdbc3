/*
 * Shows a configured set of top categories for the user's home store as a tile grid. onAttached
 * saves the category ids from the arguments, then follows home-store changes and writes the store
 * id into model state. loadData needs those ids to be set already, and it stores the fetched
 * categories only on success. mapViewState shows placeholders while loading, real tiles once data
 * is loaded, and nothing otherwise. A tile tap becomes a selection intent, which handleIntent
 * checks against the loaded categories before sending an external event.
 */
package com.caltano.platform.feature.products.presentation.topcategories

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import kotlinx.coroutines.CoroutineDispatcher

class DefaultTopCategoriesViewModel(
    private val taxonomyInteractor: DefaultTaxonomyInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<TopCategoriesModelState, TopCategoriesArguments, TopCategoriesIntent, TopCategoriesViewState, TopCategoriesExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = TopCategoriesModelStateFactory,
    dependencies = viewModelDependencies,
),
    TopCategoriesViewModel {

    override fun mapViewState(currentState: TopCategoriesModelState): TopCategoriesViewState {
        val modelState = currentState
        // There are three cases. If loading has finished and there are categories, real tiles are
        // built. If the state is Initialized or Loading, placeholder tiles are built. Any other
        // state with no categories gives a null tile collection.
        val tileCollection =
            if (modelState.commonState.dataLoadState != LoadState.Initialized && modelState.commonState.dataLoadState !is LoadState.Loading && modelState.topCategories.isNotEmpty()) {
                SwiftlyTileCollectionViewState(
                    title = viewModelDependencies.stringProvider.string(Strings.product_top_categories_title),
                    categories = ArrayList(modelState.topCategories.map { category ->
                        SwiftlyTileViewState(
                            id = category.id,
                            text = category.displayName,
                            imageSource = SwiftlyImageSource.Remote(category.imageUrl),
                        )
                    }),
                    onCategoryClicked = { tile, index -> onTopCategoryClicked(tile.id, index) },
                )
            } else if (modelState.commonState.dataLoadState == LoadState.Initialized || modelState.commonState.dataLoadState is LoadState.Loading) {
                SwiftlyTileCollectionViewState(
                    title = "",
                    categories = arrayListOf<SwiftlyTileViewState>().apply {
                        // Ten skeleton tiles with an empty title hold the space until loading
                        // ends.
                        repeat(10) {
                            this += SwiftlyTileViewState.skeleton()
                        }
                    },
                    skeleton = true,
                )
            } else null
        // Common view state uses the shared mapper with the same string provider that supplies the
        // tile title.
        return TopCategoriesViewState(
            commonViewState = mapCommonState(modelState, viewModelDependencies.stringProvider),
            tileCollectionViewState = tileCollection,
        )
    }

    /**
     * Fetches categories for the current store id, which may be null, and for the ids saved in
     * onAttached. requireNotNull throws IllegalArgumentException if categoryIds is still unset.
     */
    override suspend fun loadData(forceLoad: Boolean) = taxonomyInteractor.getTopCategories(
        storeId = modelState.storeId,
        categoryIds = requireNotNull(modelState.categoryIds),
    ).doOnSuccess { topCategories ->
        updateState {
            it.copy(
                topCategories = topCategories,
            )
        }
    }

    /**
     * Sends taps through the intent pipeline, so each selection is handled in handleIntent against
     * the current state.
     */
    private fun onTopCategoryClicked(categoryId: String, index: Int) {
        onIntent(TopCategoriesIntent.OnTopCategorySelected(categoryId))
    }

    override suspend fun handleIntent(state: TopCategoriesModelState, intent: TopCategoriesIntent) {
        // This unchecked cast holds for every TopCategoriesIntent, because OnTopCategorySelected
        // is its only subtype.
        intent as TopCategoriesIntent.OnTopCategorySelected
        val topCategorySelected =
            state.topCategories.firstOrNull { it.id == intent.categoryId } ?: return
        // The id and name come from the loaded category, not from the tile.
        handleExternalEvent(
            TopCategoriesExternalEvent.DidSelectTopCategory(
                categoryId = topCategorySelected.id,
                categoryName = topCategorySelected.displayName,
            ),
        )
    }

    override fun onAttached(args: TopCategoriesArguments) {
        // Category ids are stored before the store collection starts.
        super.onAttached(args)
        updateState { state ->
            state.copy(
                categoryIds = args.categoryIds,
            )
        }
        launchActive {
            // Updates the state when the emitted store id differs, and also whenever null is
            // emitted. For example, if the state holds A, an emission of A changes nothing, while
            // B or null replaces it.
            userHomeStoreInteractor.userHomeStoreState.collect { storeDetail ->
                if (modelState.storeId != storeDetail?.storeId || storeDetail == null) {
                    updateState { state ->
                        state.copy(
                            storeId = storeDetail?.storeId,
                        )
                    }
                }
            }
        }
    }
}
