package com.caltano.platform.feature.products.presentation.search

import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

/**
 * A new query clears flags and value filters, so earlier selections do not carry into the new
 * search.
 */
internal fun SearchModelState.reduce(intent: SearchIntent.OnSearch): SearchModelState =
    copy(searchQuery = intent.query, flags = emptyList(), valueFilters = emptyList())

/**
 * The store decides the store id sent with the search and whether the store sells online.
 */
internal fun SearchModelState.reduce(storeDetail: StoreDetailV2?): SearchModelState =
    copy(storeId = storeDetail?.storeId, isStoreEcommEnabled = storeDetail?.hasNonInStoreWays ?: false)

/**
 * Replaces the cards wholesale with the product component's.
 */
internal fun SearchModelState.reduce(productState: ProductComponentViewState<*>): SearchModelState =
    copy(hProductCardViewStates = productState.productComponentViewStates.filterIsInstance<SwiftlyHProductCardViewState>())

/**
 * Starting a search shows the results area loading and drops the previous cards.
 */
internal fun SearchModelState.reduce(isRefreshing: Boolean): SearchModelState =
    copy(
        commonState = commonState.copy(dataLoadState = LoadState.Loading(isRefreshing), error = null),
        hProductCardViewStates = emptyList(),
        showResults = true,
    )

internal fun SearchModelState.reduce(
    coupons: List<Coupon>,
    hasProductResults: Boolean,
    hasCoupons: Boolean,
    checkBoxFlags: List<Flag>,
    valueFilter: List<ValueFilter>,
    productSearchScoreById: Map<String, Double>,
    couponSearchScoreById: Map<*, *>,
): SearchModelState =
    copy(
        resultNotFound = !hasProductResults && !hasCoupons,
        hasProductResults = hasProductResults,
        hasCouponResults = hasCoupons,
        couponResultQuantity = coupons.size,
        showResults = true,
        flags = checkBoxFlags,
        valueFilters = valueFilter,
        productSearchScoreById = productSearchScoreById.mapValues { it.value.toString() },
        couponSearchScoreById = couponSearchScoreById.entries.associate { it.key.toString() to it.value.toString() },
    )

/**
 * A failed search keeps the error for the common state; earlier results are left as they are.
 */
internal fun SearchModelState.reduce(isNotLoading: Boolean, throwable: Error): SearchModelState =
    copy(commonState = commonState.copy(dataLoadState = if (isNotLoading) LoadState.Failed else commonState.dataLoadState, error = throwable))

/**
 * Clears every flag and value filter; the next search's facets bring them back unchecked.
 */
internal fun SearchModelState.reduce(): SearchModelState = copy(flags = emptyList(), valueFilters = emptyList())
