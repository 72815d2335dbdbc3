package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * Coupons and rebates shown together, as a carousel or a grid.
 */
interface CouponsAndRebatesListViewModel :
    MviViewModel<CouponsAndRebatesListArguments, CouponsAndRebatesListIntent, CouponsAndRebatesListViewState, CouponsAndRebatesListExternalEvent>
