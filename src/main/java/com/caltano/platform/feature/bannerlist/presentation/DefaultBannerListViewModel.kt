package com.caltano.platform.feature.bannerlist.presentation

import app.state.updaters2.CardListStateUpdater
import app.state.updaters2.CardSelectHandler
import app.state.updaters2.ModelStateUpdater
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.mvi.Arguments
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
    private val viewModelDependencies: ViewModelDependencies,
    private val federatedContentInteractor: DefaultFederatedContentInteractor,
    bannerListResourceProviderManager: DefaultBannerListResourceProviderManager
) : BaseSwiftlyMviModel<BannerListModelState>(singleThreadDispatcher, BannerListModelStateFactory, viewModelDependencies), BannerListViewModel {

    init
    {
        val config = (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).orderConfiguration
    }

    /**
     * Reads featureId from model state, so onAttached must have stored the arguments first; only a
     * successful result reaches CardListStateUpdater.
     */
    override suspend fun loadData(refresh: Boolean) =
        federatedContentInteractor.repository.dataSource.getSwiftlyFeaturedCardList(getModelState().featureId).doOnSuccess { result ->
            updateState(CardListStateUpdater(result, this))
        }

    override suspend fun handleIntent(state: BannerListModelState, intent: Intent) {
        return when(intent)
        {
            else -> { }
        }
    }

    override fun mapViewState(currentState: BannerListModelState): BannerListViewState {
        // Initialized and Loading both show a skeleton headline with three placeholder cards,
        // keyed "1" to "3", until a result arrives.
        val list = if(currentState.commonState.dataLoadState is LoadState.Initialized || currentState.commonState.dataLoadState is LoadState.Loading) {
            SwiftlyVerticalListViewState.Featured(
                key = "skeleton",
                headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                items = listOf(
                    SwiftlyFeaturedCardViewState.skeleton("1"),
                    SwiftlyFeaturedCardViewState.skeleton("2"),
                    SwiftlyFeaturedCardViewState.skeleton("3")
                ),
                isSkeleton = true
            )
        }
        else {
            // In any other load state a null featuredCardList gives a null list. Each card's id is
            // its key, and the arrow icon appears only when iconIsVisible is set.
            currentState.featuredCardList?.let { featuredCardList ->
                SwiftlyVerticalListViewState.Featured(
                    items = featuredCardList.cards.map { card ->
                        SwiftlyFeaturedCardViewState(
                            key = card.id,
                            title = card.title,
                            description = card.description,
                            primaryImage = SwiftlyImageSource.Remote(card.image),
                            imageAlignment = card.imageAlignment,
                            secondaryImage = if(card.iconIsVisible) SemanticIcon.ArrowOut else null,
                            onSelect = CardSelectHandler(this, card)
                        )
                    }
                )
            }
        }

        // backButtonHidden is the inverse of isFirst, so the back button shows only when isFirst
        // is true.
        return BannerListViewState(
            commonViewState = mapCommonState(this, currentState, viewModelDependencies.resourceProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = currentState.title,
                    backButtonHidden = !currentState.isFirst,
                    onBackButtonClick = ::onBackButtonClick,
                ),
                true
            ),
            verticalListViewState = list
        )
    }

    override fun onAttached(arguments: Arguments) {
        // Any other Arguments type fails here with a ClassCastException.
        val args = arguments as BannerListArguments
        super.onAttached(args)
        // Runs after the base attach and stores featureId and screenId for loadData and
        // mapViewState to read.
        updateState(ModelStateUpdater(args, 0))
    }

}
