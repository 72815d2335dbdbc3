/*
 * Combines two ad view models and a coupons list view model into one composite view model for a
 * flyer's coupons. Attaching copies the flyer's coupon ids into modelState. Each child's arguments
 * are built from modelState when the base asks for them. Child events come back through
 * handleChildExternalEvent and are renamed into FlyerCouponsExternalEvent or passed on unchanged.
 * A refresh intent stores new ids and pushes them into the list through its own intent. The view
 * state carries only the common state, so the ads and the coupons are drawn by the children
 * themselves.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListEmptyStateConfig
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListIntent
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The children list holds exactly these three instances, and getChildArguments tells them apart by
 * matching against the same three properties.
 */
internal class DefaultFlyerCouponsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    internal val topAdsViewModel: AdsViewModel,
    internal val bottomAdsViewModel: AdsViewModel,
    internal val couponsListViewModel: CouponsListViewModel
) : CompositeViewModel<FlyerCouponsModelState, FlyerCouponsArguments, FlyerCouponsIntent, FlyerCouponsViewState, FlyerCouponsExternalEvent>(
    children = listOf(
        topAdsViewModel,
        bottomAdsViewModel,
        couponsListViewModel
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = FlyerCouponsModelStateStateFactory(),
),
    FlyerCouponsViewModel {

    /**
     * Branches are checked in order against the instance given. Any model that is not one of the
     * three children throws IllegalArgumentException.
     */
    override fun getChildArguments(
        model: MviViewModel<*, *, *, *>,
        arguments: FlyerCouponsArguments
    ): Any? = when (model) {

        // Both ad requests use the same screen name and differ only in placement id: this one gets
        // topAdPlacementId, the next gets bottomAdPlacementId.
        topAdsViewModel -> AdsArguments.Request(
            adScreenName = modelState.adScreenName,
            adPlacementId = modelState.topAdPlacementId
        )

        bottomAdsViewModel -> AdsArguments.Request(
            adScreenName = modelState.adScreenName,
            adPlacementId = modelState.bottomAdPlacementId
        )

        // The list fetches only the flyer's coupon ids. The grid has no empty-state view, so an
        // empty id list renders nothing from the list itself.
        couponsListViewModel -> CouponsListArguments(
            dataFetchMode = CouponsListDataFetchMode.ByIds(modelState.couponIds),
            dataDisplayMode = CouponsListDataDisplayMode.Grid(),
            emptyStateConfig = CouponsListEmptyStateConfig()
        )

        else -> throw IllegalArgumentException("Unknown child $model")
    }

    /**
     * Copies the ids into modelState, where getChildArguments reads them; the ad settings are the
     * initial state's.
     */
    override fun onAttached(arguments: FlyerCouponsArguments) {
        // Base attach work runs first. The ids are written to state afterwards, replacing whatever
        // couponIds the initial state held.
        super.onAttached(arguments)
        updateState { it.copy(couponIds = arguments.couponIds) }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // A when used as a statement needs no else branch, so an ads event other than DidSelectAd
        // is dropped. The catch-all CouponsListExternalEvent branch must stay last, because the
        // first match wins. If it came earlier, DidClickCoupon, DidClickSignIn and DidClickSignUp
        // would go out unmapped.
        when (externalEvent) {
            is AdsExternalEvent.DidSelectAd -> handleExternalEvent(
                FlyerCouponsExternalEvent.DidClickAd(
                    adActionName         = externalEvent.adActionName,
                    adActionTarget       = externalEvent.adActionTarget,
                    adActionType         = externalEvent.adActionType
                )
            )
            is CouponsListExternalEvent.DidClickCoupon -> handleExternalEvent(
                FlyerCouponsExternalEvent.DidPressCoupon(externalEvent.couponId)
            )

            is CouponsListExternalEvent.DidClickSignIn -> handleExternalEvent(FlyerCouponsExternalEvent.DidClickSignIn)

            is CouponsListExternalEvent.DidClickSignUp -> handleExternalEvent(FlyerCouponsExternalEvent.DidClickSignUp)

            is CouponsListExternalEvent -> handleExternalEvent(externalEvent)
        }
    }

    /**
     * OnRefresh is the only intent handled here.
     */
    override suspend fun handleIntent(state: FlyerCouponsModelState, intent: FlyerCouponsIntent) {
        when (intent) {
            // Store the new coupon ids, then pass them on to the coupons list
            is FlyerCouponsIntent.OnRefresh -> updateStateAfter({ it.copy(couponIds = intent.couponIds) }) {
                // The list gets the new ids through its own intent. This branch does not call
                // getChildArguments again, so the stored ids alone would not reach the list.
                couponsListViewModel.onIntent(
                    CouponsListIntent.OnDataFetchModeCouponIdsChanged(
                        intent.couponIds
                    )
                )
            }
        }
    }

    /**
     * couponIds and the ad settings are left out of the view state. Only the common state is
     * mapped, with strings from viewModelDependencies.
     */
    override fun mapViewState(currentState: FlyerCouponsModelState): FlyerCouponsViewState {
        return FlyerCouponsViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        )
    }
}
