/*
 * Runs the interactive content screen as an MVI model. On attach it fills state from the
 * arguments, then loadData fetches a featured card list either by landing page id or by the
 * loyalty home screen name, and stores the list together with whether it has more than two cards.
 * mapViewState turns that state into skeletons while loading, or into horizontal and vertical card
 * lists. Each card's click goes back in through onIntent as OnInteractiveContentSelected, and
 * handleIntent finds the card by id in the stored list to send an external event.
 */
package com.caltano.platform.feature.products.presentation.interactivecontent

import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCardList
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewState
import app.presentation.mappers.InteractiveContentAndCouponMapper
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultInteractiveContentViewModel(
    private val interactiveContentInteractor: DefaultFederatedContentInteractor,
    viewModelCoroutineContext: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<InteractiveContentModelState, InteractiveContentArguments, Intent, InteractiveContentViewState, InteractiveContentExternalEvent>(
    viewModelCoroutineContext,
    InteractiveContentModelStateFactory.instance,
    viewModelDependencies,
), InteractiveContentViewModel {
    override suspend fun handleIntent(state: InteractiveContentModelState, intent: Intent) {
        when (intent) {
            is InteractiveContentIntent.OnInteractiveContentSelected -> {
                // Does nothing when no list is stored, for example after a failed load, which
                // clears it.
                val list = modelState.featuredCardList ?: return

                // Finds the first card whose id matches, so with duplicate ids the earlier card
                // wins and an unknown id is ignored.
                val item = list.cards.firstOrNull { it.id == intent.id } ?: return

                val extLink = item.extLink
                val title = item.title
                // Cards with the visible icon, drawn with the ArrowOut trailing image, send only
                // their URL as an external view. Others send URL, title and an AUTHORIZATION
                // header type when authIsRequired, otherwise a null header.
                if (item.iconIsVisible) {
                    handleExternalEvent(InteractiveContentExternalEvent.DidSelectInteractiveExternalView(url = extLink))
                } else {
                    handleExternalEvent(InteractiveContentExternalEvent.DidSelectInteractiveContent(extLink, title, if (item.authIsRequired) WebViewHeaderType.AUTHORIZATION else null))
                }
            }
        }
    }

    override suspend fun loadData(refresh: Boolean): Outcome<SwiftlyFeaturedCardList, Error> {
        val result = when (val source = modelState.interactiveContentSource) {
            is InteractiveContentSource.ByIds -> {
                // Only the first landing page id is requested and any later ids are ignored.
                interactiveContentInteractor.service.api.getSwiftlyFeaturedCardList(source.landingPageIds.firstOrNull() ?: "")
            }
            is InteractiveContentSource.ByScreenName -> {
                // The loyalty home screen's content. When disabled, an empty list comes at once,
                // with no request.
                if (source.isEnabled) {
                    interactiveContentInteractor.service.api.getSwiftlyFeaturedCardList(ScreenName.LoyaltyHome)
                } else {
                    Outcome.Success(SwiftlyFeaturedCardList("", listOf()))
                }
            }
        }
        // On success the list is stored and the flag set, so 3 cards give true and 2 cards give
        // false. On error the list is cleared, so both list view states map to null and selections
        // are ignored.
        return result
            .doOnSuccess { featuredCardList ->
                updateState { it.copy(featuredCardList = featuredCardList, shouldShowHorizontalList = featuredCardList.cards.size > 2) }
            }
            .doOnError {
                updateState { it.copy(featuredCardList = null, shouldShowHorizontalList = false) }
            }
    }

    override fun mapViewState(state: InteractiveContentModelState): InteractiveContentViewState = with(state) {
        val loadState = commonState.dataLoadState
        // Initialized and Loading both count as loading, so skeletons show even before the first
        // load has started.
        val isLoading = loadState is LoadState.Initialized || loadState is LoadState.Loading

        // More than two cards are shown as a horizontal list only

        // shouldShowHorizontalList comes from the last loaded list. So while a list of more than two
        // cards is refreshing, the vertical skeleton is hidden too.
        return@with InteractiveContentViewState(
            shouldShowHorizontalList = shouldShowHorizontalList,
            horizontalListViewState = if (isLoading)
                SwiftlyHorizontalListViewState.Featured.skeleton
            else
                featuredCardList?.let { list ->
                    SwiftlyHorizontalListViewState.Featured.simple(
                        title = list.title,
                        items = list.cards.map { item ->
                            SwiftlyFeaturedCardViewState.simple(
                                id = item.id,
                                title = item.title,
                                description = item.description,
                                image = SwiftlyImageSource.Remote(item.image),
                                onDidClick = ::onDidClick,
                                alignment = item.imageAlignment,
                                trailingImage = if (item.iconIsVisible) SemanticIcon.ArrowOut else null
                            )
                        }
                    )
                },
            verticalListViewState = if (isLoading)
                SwiftlyVerticalListViewState.Featured.skeleton
            else
                featuredCardList?.let { list ->
                    SwiftlyVerticalListViewState.Featured.simple(
                        items = list.cards.map { item ->
                            SwiftlyFeaturedCardViewState.simple(
                                id = item.id,
                                title = item.title,
                                description = item.description,
                                image = SwiftlyImageSource.Remote(item.image),
                                trailingImage = if (item.iconIsVisible) SemanticIcon.ArrowOut else null,
                                onDidClick = ::onDidClick,
                                alignment = item.imageAlignment
                            )
                        }
                    )
                }.takeUnless { shouldShowHorizontalList }
        )
    }

    /**
     * The base class handles the arguments first, then state is replaced using
     * InteractiveContentAndCouponMapper built from the same arguments.
     */
    override fun onAttached(arguments: InteractiveContentArguments) {
        super.onAttached(arguments)
        updateState(InteractiveContentAndCouponMapper(arguments, 0))
    }

    /**
     * Passed as a function reference to every card in both lists, so clicks follow the same intent
     * path as other input.
     */
    private fun onDidClick(id: String) {
        onIntent(InteractiveContentIntent.OnInteractiveContentSelected(id))
    }
}
