/*
 * Drives the banner list screen. onAttached stores the feature and screen ids from the arguments,
 * and loadData fetches the featured card list for that feature id and hands a successful result to
 * CardListStateUpdater. mapViewState turns the model state into a view state. While the load state
 * is Initialized or Loading it shows three skeleton cards; after that it maps each loaded card to
 * a featured card view state whose click goes to CardSelectHandler. Intents are accepted but not
 * acted on.
 */
package com.caltano.platform.feature.bannerlist.presentation

import app.state.updaters2.CardListStateUpdater
import app.state.updaters2.CardSelectHandler
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.coroutines.CoroutineDispatcher

class DefaultBannerListViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    internal val viewModelDependencies: ViewModelDependencies,
    private val federatedContentInteractor: DefaultFederatedContentInteractor,
    bannerListResourceProviderManager: DefaultBannerListResourceProviderManager
) : BaseSwiftlyMviModel<BannerListModelState, BannerListArguments, Intent, BannerListViewState, BannerListExternalEvent>(singleThreadDispatcher, BannerListModelStateFactory, viewModelDependencies), BannerListViewModel {

    init
    {
        val config = (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).orderConfiguration
    }

    /**
     * Reads featureId from the current model state, so it relies on onAttached having already
     * copied the id from the arguments; only the success branch is handled here.
     */
    override suspend fun loadData(refresh: Boolean) =
        federatedContentInteractor.repository.dataSource.getSwiftlyFeaturedCardList(getModelState().featureId).doOnSuccess { result ->
            updateState(CardListStateUpdater(result, this))
        }

    /**
     * Every intent falls into the empty else branch, so no intent changes state or emits events.
     */
    override suspend fun handleIntent(state: BannerListModelState, intent: Intent) {
        return when(intent)
        {
            else -> { }
        }
    }

    override fun mapViewState(currentState: BannerListModelState): BannerListViewState {
        // Before any result arrives, the list is a placeholder with id skeleton and three skeleton
        // cards with ids 1, 2 and 3.
        val list = if(currentState.commonState.dataLoadState is LoadState.Initialized || currentState.commonState.dataLoadState is LoadState.Loading) {
            SwiftlyVerticalListViewState.Featured(
                id = "skeleton",
                headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                featuredViewStates = listOf(
                    SwiftlyFeaturedCardViewState.skeleton("1"),
                    SwiftlyFeaturedCardViewState.skeleton("2"),
                    SwiftlyFeaturedCardViewState.skeleton("3")
                ),
                isSkeleton = true
            )
        }
        else {
            // Once loading has moved past Initialized and Loading, a null card list yields a null
            // list view state. Otherwise each card keeps its id, text and image alignment, and
            // shows the ArrowOut icon only when iconIsVisible is set.
            currentState.featuredCardList?.let { featuredCardList ->
                SwiftlyVerticalListViewState.Featured(
                    featuredViewStates = featuredCardList.cards.map { card ->
                        SwiftlyFeaturedCardViewState(
                            id = card.id,
                            title = card.title,
                            description = card.description,
                            imageSource = SwiftlyImageSource.Remote(card.image),
                            imageAlignment = card.imageAlignment,
                            icon = if(card.iconIsVisible) SemanticIcon.ArrowOut else null,
                            onClick = CardSelectHandler(this, card)
                        )
                    }
                )
            }
        }

        // The back button shows only when isFirst is true.
        return BannerListViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = currentState.title,
                    showBackButton = currentState.isFirst,
                    onBackPressed = ::navigateBack,
                ),
                true
            ),
            verticalListViewState = list
        )
    }

    /**
     * Calls the base class first, then copies only the two ids into model state; title and isFirst
     * keep whatever values the state factory set.
     */
    override fun onAttached(args: BannerListArguments) {
        super.onAttached(args)
        updateState { copy(featureId = args.featureId, screenId = args.screenId) }
    }

}
