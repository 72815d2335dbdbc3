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
) : BaseSwiftlyMviModel(
    dispatcher = singleThreadDispatcher,
    initialState = TopCategoriesModelStateFactory.initialState,
    viewModelDependencies = viewModelDependencies,
),
    TopCategoriesViewModel {

    override fun mapViewState(currentState: ModelState): ViewState {
        val modelState = currentState as TopCategoriesModelState
        // Three outcomes: loaded with categories gives real tiles; Initialized or Loading gives
        // skeletons; any other state, including loaded with no categories, gives null.
        val tileCollection =
            if (modelState.commonState.loadState != LoadState.Initialized && modelState.commonState.loadState !is LoadState.Loading && modelState.topCategories.isNotEmpty()) {
                SwiftlyTileCollectionViewState(
                    title = viewModelDependencies.stringProvider.string(Strings.product_top_categories_title),
                    images = modelState.topCategories.map { category ->
                        SwiftlyTileViewState(
                            id = category.nodeId,
                            label = category.displayName,
                            imageSource = SwiftlyImageSource.Remote(category.imageUrl),
                        )
                    },
                    onSwiftlyTileSelected = ::onTopCategoryClicked,
                )
            } else if (modelState.commonState.loadState == LoadState.Initialized || modelState.commonState.loadState is LoadState.Loading) {
                SwiftlyTileCollectionViewState(
                    title = "",
                    images = buildList {
                        // Ten placeholder tiles stand in for the list while it loads.
                        repeat(10) {
                            this += SwiftlyTileViewState.skeleton()
                        }
                    },
                    displaySkeleton = true,
                )
            } else null
        return TopCategoriesViewState(
            commonViewState = mapCommonState(modelState, viewModelDependencies.stringProvider),
            topCategories = tileCollection,
        )
    }

    /**
     * requireNotNull throws if this runs before onAttached has stored the category ids. storeId
     * may be null. State changes only on success.
     */
    override suspend fun loadData(forceLoad: Boolean) = taxonomyInteractor.getTopCategories(
        storeId = (modelState as TopCategoriesModelState).storeId,
        categoryIds = requireNotNull((modelState as TopCategoriesModelState).categoryIds),
    ).doOnSuccess { topCategories ->
        updateState {
            (it as TopCategoriesModelState).copy(
                topCategories = topCategories,
            )
        }
    }

    /**
     * The tile index is not used; only the id is sent through the intent pipeline.
     */
    private fun onTopCategoryClicked(categoryId: String, index: Int) {
        sendIntent(TopCategoriesIntent.OnTopCategorySelected(categoryId))
    }

    override suspend fun handleIntent(state: ModelState, intent: Intent) {
        state as TopCategoriesModelState
        // Any other intent type sent to this model throws ClassCastException here.
        intent as TopCategoriesIntent.OnTopCategorySelected
        val topCategorySelected =
            state.topCategories.firstOrNull { it.nodeId == intent.categoryId } ?: return
        handleExternalEvent(
            TopCategoriesExternalEvent.DidSelectTopCategory(
                categoryId = topCategorySelected.nodeId,
                categoryName = topCategorySelected.displayName,
            ),
        )
    }

    override fun onAttached(args: Arguments) {
        // Arguments of any other type throw here. Category ids are stored before the store
        // collection starts.
        super.onAttached(args as TopCategoriesArguments)
        updateState { state ->
            (state as TopCategoriesModelState).copy(
                categoryIds = args.categoryIds,
            )
        }
        launchActive {
            userHomeStoreInteractor.userHomeStoreState.collect { storeDetail ->
                if ((modelState as TopCategoriesModelState).storeId != storeDetail?.storeId || storeDetail == null) {
                    updateState { state ->
                        (state as TopCategoriesModelState).copy(
                            storeId = storeDetail?.storeId,
                            storeUUID = storeDetail?.storeUUID,
                        )
                    }
                }
            }
        }
    }
}
