package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.mvi.Arguments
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
 * Composes a top ad slot, a bottom ad slot and a coupon grid, and turns their events into flyer
 * coupon events.
 */
internal class DefaultFlyerCouponsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val topAdsViewModel: AdsViewModel,
    private val bottomAdsViewModel: AdsViewModel,
    private val couponsListViewModel: CouponsListViewModel
) : CompositeViewModel<FlyerCouponsArguments, FlyerCouponsIntent, FlyerCouponsViewState, FlyerCouponsExternalEvent, FlyerCouponsModelState>(
    children = listOf(
        topAdsViewModel,
        bottomAdsViewModel,
        couponsListViewModel
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    viewModelDependencies = viewModelDependencies,
    stateFactory = FlyerCouponsModelStateStateFactory(),
),
    FlyerCouponsViewModel {

    /**
     * Children are matched by equality against the constructor instances; anything else is
     * rejected. Arguments come from modelState, not from the passed arguments, so they reflect
     * whatever onAttached or OnRefresh last stored.
     */
    override fun getChildArguments(
        model: MviViewModel<*, *, *, *, *>,
        arguments: FlyerCouponsArguments
    ): Arguments = when (model) {

        topAdsViewModel -> AdsArguments.Request(
            screenName = modelState.adScreenName,
            configKey = modelState.topAdPlacementId
        )

        bottomAdsViewModel -> AdsArguments.Request(
            screenName = modelState.adScreenName,
            configKey = modelState.bottomAdPlacementId
        )

        // The list fetches only the flyer's coupon ids. It shows no empty-state view, so an empty
        // id list renders nothing from the list itself.
        couponsListViewModel -> CouponsListArguments(
            dataFetchMode = CouponsListDataFetchMode.ByIds(modelState.couponIds),
            dataDisplayMode = CouponsListDataDisplayMode.Grid(),
            emptyStateConfig = CouponsListEmptyStateConfig(shouldRenderEmptyState = false)
        )

        else -> throw IllegalArgumentException("Unknown child $model")
    }

    /**
     * Copies the ids and ad settings into modelState, where getChildArguments reads them.
     */
    override fun onAttached(arguments: FlyerCouponsArguments) {
        super.onAttached(arguments)
        updateState {
            it.copy(
                couponIds = arguments.couponIds,
                topAdPlacementId = arguments.topAdPlacementId,
                bottomAdPlacementId = arguments.bottomAdPlacementId,
                adScreenName = arguments.adScreenName,
            )
        }
    }

    /**
     * Coupon clicks and sign-in or sign-up clicks are re-emitted as flyer events. Other coupon
     * list events pass through unchanged. Events of any other type are ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is AdsExternalEvent.DidSelectAd -> handleExternalEvent(
                FlyerCouponsExternalEvent.DidClickAd(
                    adActionName         = externalEvent.adActionName,
                    adActionTarget       = externalEvent.adActionTarget,
                    deepLinkButtonAction = externalEvent.adActionType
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

    override suspend fun handleIntent(state: FlyerCouponsModelState, intent: FlyerCouponsIntent) {
        when (intent) {
            // Store the new coupon ids, then pass them on to the coupons list
            is FlyerCouponsIntent.OnRefresh -> updateStateAfter({ it.copy(couponIds = intent.couponIds) }) {
                // The list already exists, so new ids reach it as an intent rather than as new
                // arguments.
                couponsListViewModel.onIntent(
                    CouponsListIntent.OnDataFetchModeCouponIdsChanged(
                        intent.couponIds
                    )
                )
            }
        }
    }

    override fun mapViewState(currentState: FlyerCouponsModelState): FlyerCouponsViewState {
        return FlyerCouponsViewState(
            common = mapCommonState(
                model = this,
                modelState = currentState,
                logInteractor = viewModelDependencies.logInteractor,
            ),
        )
    }
}
