package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Every initial state carries the shopper account the factory was built with; nothing is loaded
 * and the arguments are not applied yet.
 */
internal data class CouponsListModelStateFactory(
    private val shopperAccount: ShopperAccount?,
) : ModelStateFactory {

    override fun initialModelState() =
        CouponsListModelState(
            wereArgsInitialised = false,
            dataFetchMode = null,
            dataDisplayMode = null,
            emptyStateConfig = null,
            adPlacementViewState = null,
            customHeadlineTitle = null,
            categoryId = null,
            refineSheetCurrentlySelectedOrderingId = null,
            selectedOrderingId = null,
            availableOrderings = null,
            claimingErrorCouponIds = emptySet(),
            claimingLoadingCouponIds = emptySet(),
            coupons = null,
            couponsStateById = emptyMap(),
            screenAttributes = emptyMap(),
            shouldRefreshOnActive = false,
            hasStoreSelected = shopperAccount?.attributes?.selectedStore != null,
            shopperAccount = shopperAccount,
            allCouponsShareStrategy = null,
            commonState = CommonState(),
            childrenViewState = CommonViewState(),
        )
}

/**
 * A first load shows skeletons; a refresh keeps what is shown.
 */
internal fun CouponsListModelState.couponsLoading(refresh: Boolean) =
    copy(commonState = commonState.copy(dataLoadState = LoadState.Loading(isRefreshing = refresh)))

/**
 * The loaded coupons and orderings; the ordering the service applied becomes the selected one
 * when none was chosen.
 */
internal fun CouponsListModelState.toLoaded(info: CouponListInfo) =
    copy(
        coupons = info.coupons,
        availableOrderings = info.availableOrders,
        selectedOrderingId = selectedOrderingId ?: info.currentOrder?.id,
        commonState = commonState.copy(dataLoadState = LoadState.Loaded, error = null, hasSuccessfullyLoaded = true),
    )

internal fun CouponsListModelState.toError(error: Error) =
    copy(commonState = commonState.copy(dataLoadState = LoadState.Failed, error = error))
