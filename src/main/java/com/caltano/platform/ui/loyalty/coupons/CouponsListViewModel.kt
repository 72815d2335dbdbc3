package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * A list of coupons, as a carousel or a grid, fetched by state, by ids or for a product; taps clip
 * a coupon or open it.
 */
interface CouponsListViewModel :
    MviViewModel<CouponsListArguments, CouponsListIntent, CouponsListViewState, CouponsListExternalEvent>
