/*
 * Backs a deals list screen by fetching deals, holding them in model state and mapping that state
 * into list, header and flag view states. Arguments arrive through onAttached and are applied to
 * the model state, which fixes how deals are fetched and how many are kept. loadData picks one
 * fetcher from the fetch strategy, trims the result and hands it to an updater. mapViewState
 * rebuilds the whole screen from the model state each time it is called. Selecting a deal is
 * passed outward as an external event that carries the deal's id and upcs.
 */
package com.caltano.platform.feature.deals.presentation.dealslist

import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.models.DealFlag
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHPreviewCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.coroutines.CoroutineDispatcher
import deals.list.DealsListItemsAppender
import deals.list.DealsListStateUpdater

/**
 * Three skeleton cards built once at file level and shared by every instance; the ids come out as
 * "0-loading", "1-loading" and "2-loading", so each placeholder gets its own id.
 */
private val loadingStubPreviews = List(3) { index ->
    SwiftlyHPreviewCardViewState.skeleton()
        .copy(id = "$index-loading")
}

/**
 * Its base class is handed a single-thread dispatcher and a model state factory; the interactor's
 * repository supplies the fetchers used in loadData.
 */
internal class DefaultDealsListViewModel(
    private val interactor: DefaultDealsInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<DealsListModelState, DealsListArguments, DealsListIntent, DealsListViewState, DealsListExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = DealsListModelStateFactory.INSTANCE,
    dependencies = viewModelDependencies,
), DealsListViewModel {

    /**
     * On refresh, the held items are cleared before the base class handles the intent, so stale
     * deals are neither shown nor selectable while the refresh runs. Every other common intent
     * goes straight to the base class.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {

        when (intent) {
            CommonIntent.OnRefresh -> {
                updateState { copy(items = null) }
            }

            else -> {
                /* no-op */
            }
        }
        super.handleCommonIntent(intent)
    }

    override suspend fun handleIntent(modelState: DealsListModelState, intent: DealsListIntent) {
        when (intent) {
            is DealsListIntent.CategorySelected -> throw NullPointerException()
            is DealsListIntent.DealSelected -> modelState.items?.firstOrNull { it.id == intent.dealId }?.let { deal ->
                handleExternalEvent(DealsListExternalEvent.DidSelectDeal(deal.id, deal.upcs))
            }
        }
    }

    /**
     * Returns Success(Unit) without fetching when a load is already running. Otherwise it sets the
     * loading flag, fetches, then either applies the trimmed result or clears the flag on error.
     */
    override suspend fun loadData(forceRefresh: Boolean): Outcome<*, *> {
        val initialState = getModelState()

        if (initialState.isLoading) return Outcome.Success(Unit)

        updateState { copy(isLoading = true) }

        // The state is read again after the loading flag is set, and the fetch strategy is taken
        // from that fresh state.
        val fetchStrategy = getModelState().fetchStrategy

        val fetchOutcome = when (fetchStrategy) {
            DealsListModelState.FetchStrategy.All ->
                interactor.repository.allDealsFetcher.fetch(Unit, forceRefresh)

            is DealsListModelState.FetchStrategy.Coordinates ->
                interactor.repository.coordinatesDealsFetcher.fetch(
                    fetchStrategy.latitude to fetchStrategy.longitude,
                    forceRefresh,
                )

            is DealsListModelState.FetchStrategy.StoreId ->
                interactor.repository.storeDealsFetcher.fetch(
                    fetchStrategy.storeId,
                    forceRefresh,
                )
        }

        return fetchOutcome
            .doOnSuccess { result ->

                val itemsLimit = getModelState().maxToShow
                // maxToShow caps the list when it is set. With a cap of 5, ten results keep the
                // first 5 and three results keep all 3, because toIndex is the smaller of the cap
                // and the size. A null cap keeps the full result.
                val finalResult = itemsLimit?.let { maxItems ->
                    result
                        .subList(
                            fromIndex = 0,
                            toIndex = minOf(maxItems.toInt(), result.size),
                        )
                } ?: result

                updateState(DealsListItemsAppender(finalResult))
            }
            .doOnError {
                updateState { copy(isLoading = false) }
            }
    }

    /**
     * Rebuilds every part of the screen from the model state. The list section follows the common
     * load state, the spinner follows isLoading, and the view-all header only appears in
     * scroll-view mode.
     */
    override fun mapViewState(currentState: DealsListModelState): DealsListViewState {
        val commonViewState = mapCommonState(
            currentState,
            viewModelDependencies.stringProvider,
        )

        val topBarViewStateCpn = SwiftlyTopBarViewState.Simple(
            title = viewModelDependencies.stringProvider.string(Strings.deals_list_headline_title),
            showBackButton = true,
            onBackPressed = ::navigateBack,
        )

        val headlineTitle = CommonScreenViewState(
            topBarViewState = topBarViewStateCpn,
        )

        val viewAllHeadlineState = SwiftlyHeadlineViewState.ViewAll(
            title = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.deals_list_headline_title)),
        ).takeIf { currentState.isScrollView }

        val itemsViewStateCpn = when (commonViewState.dataLoadState) {
            // A failed load yields no list state at all.
            LoadState.Failed -> null

            // Before data arrives, three skeleton cards are shown under the usual headline.
            LoadState.Initialized,
            is LoadState.Loading,
            -> SwiftlyVerticalListViewState.Previews(
                headlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.deals_list_headline_title)),
                ),
                previewViewStates = loadingStubPreviews,
                isSkeleton = true,
            )

            LoadState.Loaded -> when {
                // A null item list counts as empty here, so both null and zero items show the
                // error-icon empty state.
                currentState.items.isNullOrEmpty() -> SwiftlyVerticalListViewState.Empty(
                    headlineViewState = SwiftlyHeadlineViewState.Simple(
                        title = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.deals_list_headline_title)),
                    ),
                    emptyViewState = SwiftlyEmptyStateViewState(
                        icon = SemanticIcon.Error,
                        iconColor = SemanticColor.TextInputError,
                        text = viewModelDependencies.stringProvider.string(Strings.deals_list_empty_title),
                    ),
                )

                else -> SwiftlyVerticalListViewState.Previews(
                    headlineViewState = SwiftlyHeadlineViewState.Simple(
                        title = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.deals_list_headline_title)),
                    ),
                    previewViewStates = currentState.items.map { deal ->
                        SwiftlyHPreviewCardViewState(
                            id = deal.id,
                            imageSource = SwiftlyImageSource.Remote(
                                deal.imageUrls.firstOrNull().orEmpty(),
                            ),
                            titleText = deal.title,
                            labelText = deal.brandName,
                            subtitleText = "${deal.beginAt} - ${deal.endAt}",
                            flag = deal.category
                                ?.dealFlag
                                ?.let { flag ->
                                    when (flag) {
                                        DealFlag.Featured -> SwiftlyFlagViewState(
                                            text = viewModelDependencies.stringProvider.string(Strings.coupon_flag_featured),
                                            style = SwiftlyFlagStyle.CouponFeatured,
                                            radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor,
                                        )

                                        DealFlag.Unknown -> null
                                    }
                                },
                        )
                    },
                )
            }
        }

        // True only once loading has finished with no deals, which is the same case that shows the
        // empty state above.
        val shouldShowAddCduBottomSheet =
            commonViewState.dataLoadState is LoadState.Loaded &&
                    currentState.items.isNullOrEmpty()

        return DealsListViewState(
            commonViewState = commonViewState,
            commonScreenViewState = headlineTitle,
            viewAllState = viewAllHeadlineState,
            listState = itemsViewStateCpn,
            shouldShowAddCduBottomSheet = shouldShowAddCduBottomSheet,
            shouldShowSpinner = currentState.isLoading,
        )
    }

    override fun onAttached(args: DealsListArguments) {
        super.onAttached(args)
        // The base class attaches first, then the arguments are applied to the model state through
        // the updater.
        updateState(DealsListStateUpdater(args))
    }
}
