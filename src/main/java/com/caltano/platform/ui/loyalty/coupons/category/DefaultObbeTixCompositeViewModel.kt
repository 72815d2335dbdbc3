/*
 * Builds one category screen from five child view models: a category picker, a coupons grid, a
 * current-store view, and top and bottom ad slots. When attached, each child gets arguments built
 * from one shared category id, which falls back to "*" when none is given. The composite copies
 * each picker view state into its own state. When the picker reports a new category, the coupons
 * list gets the new id and both ad slots are refreshed. Ad, search and store-locator events are
 * re-emitted as coupon category menu events, coupon list events are passed on unchanged, and the
 * composite takes no intents of its own.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsIntent
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListEmptyStateConfig
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListIntent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuExternalEvent
import obbetix.ObbeTixCompositeCopier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The top and bottom ad slots are both AdsViewModel, so only the property holding each instance
 * tells them apart when arguments are built and when events are routed.
 */
class DefaultObbeTixCompositeViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    override val obbeTixViewModel: ObbeTixViewModel,
    override val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    override val topAdsViewModel: AdsViewModel,
    override val bottomAdsViewModel: AdsViewModel,
) : ObbeTixCompositeViewModel,
    CompositeViewModel<ObbeTixCompositeModelState, ObbeTixCompositeArguments, Nothing, ObbeTixCompositeViewState, ExternalEvent>(
        children = listOf(obbeTixViewModel, couponsAndRebatesListViewModel, usersCurrentStoreViewModel, topAdsViewModel, bottomAdsViewModel),
        singleThreadDispatcher = singleThreadDispatcher,
        dependencies = viewModelDependencies,
        modelStateFactory = ObbeTixCompositeModelStateFactory
    ) {

    override fun onAttached(args: ObbeTixCompositeArguments) {
        super.onAttached(args)
        // Each picker view state emission is copied into this composite's state through the
        // copier, so the composite always holds the picker's latest view state.
        launchAttached {
            obbeTixViewModel.viewStateFlow.onEach {
                updateState(ObbeTixCompositeCopier(viewState = it))
            }.collect()
        }
    }

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: ObbeTixCompositeArguments,
    ): Arguments {
        // A missing category id becomes "*", so args with selectedCategoryId = null give the
        // picker, the coupons list and both ad slots the same "*" id.
        val id = args.selectedCategoryId ?: "*"

        // Children are matched with equals in this order. A child that matches no branch throws,
        // so any new child in the children list needs its own branch here.
        return if (child == obbeTixViewModel)
            ObbeTixArguments(selectedCategoryId = id)
        else if (child == couponsAndRebatesListViewModel) {
            // The empty-state text is resolved through the string provider at the moment the
            // arguments are built.
            val placeholder = SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Basket,
                iconColor = SemanticColor.AccentsAccent,
                text = viewModelDependencies.stringProvider.string(Strings.coupon_category_no_coupons)
            )

            // The coupons list shows a grid and fetches by the shared category id. Its empty state
            // is switched on and uses the placeholder above.
            CouponsAndRebatesListArguments(
                dataDisplayMode = CouponsAndRebatesListDataDisplayMode.Grid(),
                dataFetchMode = CouponsAndRebatesListDataFetchMode.ByState(
                    null,
                    categoryId = id,
                ),
                emptyStateConfig = CouponsAndRebatesListEmptyStateConfig(
                    emptyStateViewState = placeholder,
                    isEnabled = true,
                ),
            )
        } else if (child == topAdsViewModel) {
            // The top slot uses the details screen name, the HeroTop placement and the shared
            // category id.
            AdsArguments.Request(
                adScreenName = ScreenName.ObbeTixDetails,
                adPlacementId = AdPlacement.HeroTop,
                adCategoryId = id
            )
        } else if (child == bottomAdsViewModel) {
            // The bottom slot differs from the top only in its HeroBottom placement and its
            // Visibility loading strategy.
            AdsArguments.Request(
                adScreenName = ScreenName.ObbeTixDetails,
                adPlacementId = AdPlacement.HeroBottom,
                loadingStrategy = AdLoadingStrategy.Visibility,
                adCategoryId = id
            )
        } else if (child == usersCurrentStoreViewModel) {
            UsersCurrentStoreArguments(true)
        } else {
            // This throws an IllegalStateException that names the unknown child.
            error("Unknown child $child")
        }
    }

    /**
     * The when has no else branch, so any event type not listed here is ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ObbeTixExternalEvent.DidChangeCategory -> {
                // The coupons list is told about the new category first, and then both ad slots
                // are refreshed.
                couponsAndRebatesListViewModel.onIntent(CouponsAndRebatesListIntent.OnSelectedCategoryChanged(categoryId = externalEvent.categoryId))
                // The refresh request repeats the top slot's attach-time arguments with only the
                // category id replaced. If the arguments in getChildArguments change, this request
                // must change to match.
                topAdsViewModel.onIntent(
                    intent = AdsIntent.OnAdRefreshed(
                        adsArguments = AdsArguments.Request(
                            adScreenName = ScreenName.ObbeTixDetails,
                            adPlacementId = AdPlacement.HeroTop,
                            adCategoryId = externalEvent.categoryId
                        )
                    )
                )
                // This repeats the bottom slot's attach-time arguments, including the Visibility
                // loading strategy, with the new category id.
                bottomAdsViewModel.onIntent(
                    intent = AdsIntent.OnAdRefreshed(
                        adsArguments = AdsArguments.Request(
                            adScreenName = ScreenName.ObbeTixDetails,
                            adPlacementId = AdPlacement.HeroBottom,
                            loadingStrategy = AdLoadingStrategy.Visibility,
                            adCategoryId = externalEvent.categoryId
                        )
                    )
                )
            }
            is AdsExternalEvent.DidSelectAd -> {
                // An ad tap from either slot is re-emitted as the menu's DidSelectAd, with the
                // ad's action name, target and type copied over.
                handleExternalEvent(
                    CouponsCategoryMenuExternalEvent.DidSelectAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType
                    )
                )
            }
            is ObbeTixExternalEvent.DidPressSearch -> {
                handleExternalEvent(CouponsCategoryMenuExternalEvent.DidClickSearch)
            }
            is CouponsAndRebatesListExternalEvent -> handleExternalEvent(externalEvent)
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                // A press on the current-store view's store locator is re-emitted as the menu's
                // DidGoToStoreLocator event.
                handleExternalEvent(CouponsCategoryMenuExternalEvent.DidGoToStoreLocator)
            }
        }
    }

    // This composite has no intents of its own.
    override suspend fun handleIntent(state: ObbeTixCompositeModelState, intent: Nothing) = Unit

    /**
     * The view state is built only from the common state, mapped with the string provider, and the
     * common screen state.
     */
    override fun mapViewState(currentState: ObbeTixCompositeModelState): ObbeTixCompositeViewState {
        return ObbeTixCompositeViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = currentState.commonScreenViewState,
        )
    }
}
