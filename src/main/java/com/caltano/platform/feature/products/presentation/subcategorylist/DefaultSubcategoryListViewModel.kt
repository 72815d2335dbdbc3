/*
 * Drives the subcategory list screen. onAttached stores the category id and starts following the
 * user's home store, loadData fetches subcategories for that category and store, and mapViewState
 * turns the model state into a tile collection. Tapping a tile sends an OnSubcategorySelected
 * intent, which handleIntent matches against the loaded list and forwards as a
 * DidSelectSubcategory external event. categoryId must be set before loadData runs, while storeId
 * may stay null.
 */
package com.caltano.platform.feature.products.presentation.subcategorylist

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implementation of [SubcategoryListViewModel].
 *
 * Manages the state of the subcategory list screen, handling subcategory selection
 * and following the user's home store.
 *
 * @property taxonomyInteractor Used to fetch subcategory data.
 * @property userHomeStoreInteractor Provides the user's home store.
 * @property singleThreadDispatcher The dispatcher to ensure single-threaded state execution.
 * @property viewModelDependencies Generic framework dependencies for ViewModels.
 */
public class DefaultSubcategoryListViewModel(
    private val taxonomyInteractor: DefaultTaxonomyInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<SubcategoryListModelState, SubcategoryListArguments, SubcategoryListIntent, SubcategoryListViewState, SubcategoryListExternalEvent>(
        singleThreadDispatcher,
        SubcategoryListModelStateFactory,
        viewModelDependencies,
    ),
    SubcategoryListViewModel {

    /**
     * Executes data fetching for the subcategory list using [DefaultTaxonomyInteractor].
     */
    override suspend fun loadData(refresh: Boolean): Outcome<*, *> {
        val modelState = getModelState()
        // requireNotNull throws IllegalArgumentException if categoryId is still null, for example
        // when onAttached has not yet stored it.
        val categoryId = requireNotNull(modelState.categoryId)
        // storeId can be null when the home store flow emitted no store, and it is passed to the
        // interactor as it is.
        val storeId = getModelState().storeId

        val subcategoriesOutcome = taxonomyInteractor.getSubcategories(categoryId, storeId)

        // Only a successful outcome writes the fetched list into subcategories; on failure the
        // previous list stays in state.
        return subcategoriesOutcome.doOnSuccess { subcategories ->
            updateState {
                copy(subcategories = subcategories)
            }
        }
    }

    override fun mapViewState(currentState: SubcategoryListModelState): SubcategoryListViewState {
        // Both the Initialized state and any Loading state count as loading, so skeleton tiles are
        // shown before the first result arrives.
        val isLoading = currentState.commonState.dataLoadState == LoadState.Initialized ||
            currentState.commonState.dataLoadState is LoadState.Loading
        val currentSubcategories = currentState.subcategories

        // There are three cases: loading gives 10 skeleton tiles with an empty title, a non-empty
        // list gives real tiles, and a finished load with an empty list gives a null collection
        // state.
        val tileCollectionViewState = if (isLoading) {
            // Placeholder tiles shown while the subcategories load
            SwiftlyTileCollectionViewState(
                title = "",
                categories = ArrayList(List(10) { SwiftlyTileViewState.skeleton() }),
                skeleton = true,
            )
        } else if (currentSubcategories.isNotEmpty()) {
            SwiftlyTileCollectionViewState(
                title = viewModelDependencies.stringProvider.string(Strings.product_merchandised_shop_subcategories_title),
                categories = ArrayList(currentSubcategories.map {
                    // Each subcategory becomes one tile whose id is the subcategory id. The click
                    // handler sends that id back in the intent.
                    SwiftlyTileViewState(
                        imageSource = SwiftlyImageSource.Remote(it.imageUrl),
                        id = it.id,
                        text = it.displayName,
                    )
                }),
                onCategoryClicked = { tile, _ -> onIntent(SubcategoryListIntent.OnSubcategorySelected(tile.id)) },
                skeleton = false,
            )
        } else {
            null
        }

        return SubcategoryListViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            subCategoryCollectionViewState = tileCollectionViewState,
        )
    }

    /**
     * Handles the intents sent from the subcategory list screen.
     */
    override suspend fun handleIntent(currentState: SubcategoryListModelState, intent: SubcategoryListIntent) {
        when (intent) {
            is SubcategoryListIntent.OnSubcategorySelected -> {
                // The tapped id is looked up in the current list. If several entries share the id,
                // the first one wins, and if none match, no event is emitted.
                val subcategory = currentState.subcategories.firstOrNull {
                    it.id == intent.subcategoryId
                }

                subcategory?.let {
                    handleExternalEvent(
                        SubcategoryListExternalEvent.DidSelectSubcategory(
                            subcategoryId = it.id,
                            subcategoryName = it.displayName,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Initializes the ViewModel with navigation arguments and starts store monitoring.
     */
    override fun onAttached(args: SubcategoryListArguments) {
        // The base onAttached runs first, and then this model adds the category id and starts the
        // store collection.
        super.onAttached(args)

        updateState { copy(categoryId = args.categoryId) }

        // Follow the user's home store and update the state when it changes or is missing
        launchActive {
            // The collection runs inside launchActive and re-checks storeId on every emission of
            // the home store flow.
            userHomeStoreInteractor.userHomeStoreState.collect { activeStore ->
                val currentStoreId = getModelState().storeId
                // State is updated when the id differs or when no store is present. A null store
                // therefore writes null again even when storeId is already null.
                if (currentStoreId != activeStore?.storeId || activeStore == null) {
                    updateState { copy(storeId = activeStore?.storeId) }
                }
            }
        }
    }
}
