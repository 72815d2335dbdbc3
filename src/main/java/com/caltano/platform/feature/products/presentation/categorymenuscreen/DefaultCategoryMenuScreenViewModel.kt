/*
 * Builds the category menu from four child view models, handed to the composite base in a fixed
 * list: current store, category list, header ads and top ads. getChildArguments gives each child
 * fixed arguments. handleChildExternalEvent turns their taps into this screen's events.
 * mapViewState draws only the top bar. A search tap takes a short loop: the icon calls onIntent,
 * handleIntent receives it and sends DidUserPressSearch. A store change sends no event and starts
 * a common refresh instead.
 */
package com.caltano.platform.feature.products.presentation.categorymenuscreen

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListArguments
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListExternalEvent
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListViewModel
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The category menu: its children show the store, the grid and the ads; this model turns their
 * taps into the screen's events. Header and top ads are told apart by instance.
 */
class DefaultCategoryMenuScreenViewModel internal constructor(
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    internal val categoryListViewModel: CategoryListViewModel,
    val headerAdsViewModel: AdsViewModel,
    val topAdsViewModel: AdsViewModel,
    dispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<
        CategoryMenuScreenModelState,
        CategoryMenuScreenArguments,
        CategoryMenuScreenIntent,
        CategoryMenuScreenViewState,
        CategoryMenuScreenExternalEvent,
        >(
        listOf(usersCurrentStoreViewModel, categoryListViewModel, headerAdsViewModel, topAdsViewModel),
        dispatcher,
        viewModelDependencies,
        CategoryMenuScreenModelStateFactory(),
    ),
    CategoryMenuScreenViewModel {

    /**
     * The branches compare with equals in order. If the header and top ads view models were the
     * same object, both calls would match the header branch and the CategoryPreview placement
     * would never be requested. args is not read. A child that is not one of the four throws.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: CategoryMenuScreenArguments): Arguments =
        when (child) {
            usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
            categoryListViewModel -> CategoryListArguments
            // Both ads children use the same screen name. Only the placement differs: HeroTop for
            // the header and CategoryPreview for the top slot.
            headerAdsViewModel -> AdsArguments.Request(adScreenName = ScreenName.ProductCategoryMenu, adPlacementId = AdPlacement.HeroTop)
            topAdsViewModel -> AdsArguments.Request(adScreenName = ScreenName.ProductCategoryMenu, adPlacementId = AdPlacement.CategoryPreview)
            else -> throw IllegalArgumentException("Unknown argument type: $this")
        }

    /**
     * Each child event is either renamed into a CategoryMenuScreenExternalEvent or handled here.
     * Any event type not listed falls to else and is dropped. For example, the category list's
     * DidTapLinkCategory(title, linkOutUrl) leaves as DidUserTapLinkCategory(title, url) with the
     * same two strings.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // DidChangeStore is the only branch that sends nothing upward. It runs
        // handleCommonIntent(OnRefresh) inside launchAttached so the screen reloads for the new
        // store.
        when (externalEvent) {
            is CategoryListExternalEvent.DidTapNavCategory ->
                handleExternalEvent(CategoryMenuScreenExternalEvent.DidUserPressCategory(externalEvent.categoryId, externalEvent.categoryName))
            is CategoryListExternalEvent.DidTapLinkCategory ->
                handleExternalEvent(CategoryMenuScreenExternalEvent.DidUserTapLinkCategory(externalEvent.title, externalEvent.linkOutUrl))
            is AdsExternalEvent.DidSelectAd ->
                handleExternalEvent(
                    CategoryMenuScreenExternalEvent.DidSelectAd(externalEvent.adActionName, externalEvent.adActionTarget, externalEvent.adActionType)
                )
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator ->
                handleExternalEvent(CategoryMenuScreenExternalEvent.DidPressStoreLocator)
            is UsersCurrentStoreExternalEvent.DidChangeStore ->
                launchAttached { handleCommonIntent(CommonIntent.OnRefresh) }
            else -> Unit
        }
    }

    /**
     * state is not read. The one intent only forwards an event.
     */
    override suspend fun handleIntent(state: CategoryMenuScreenModelState, intent: CategoryMenuScreenIntent) {
        when (intent) {
            CategoryMenuScreenIntent.OnUserPressedSearch -> handleExternalEvent(CategoryMenuScreenExternalEvent.DidUserPressSearch)
        }
    }

    /**
     * The view state is built again for each model state, with fresh lambdas each time. Back runs
     * the common OnBackPressed intent inside launchAttached. The search icon goes through onIntent
     * rather than sending the event itself, so it passes through handleIntent.
     */
    override fun mapViewState(currentState: CategoryMenuScreenModelState): CategoryMenuScreenViewState =
        CategoryMenuScreenViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = "",
                    showBackButton = true,
                    onBackPressed = { launchAttached { handleCommonIntent(CommonIntent.OnBackPressed) } },
                    trailingContent = listOf(
                        TopBarTrailingContent.Icon(
                            icon = SemanticIcon.Search,
                            onTap = { onIntent(CategoryMenuScreenIntent.OnUserPressedSearch) },
                        )
                    ),
                ),
            ),
        )
}
