package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The coupon category page's header: the category tabs and the search button.
 */
interface ObbeTixViewModel :
    MviViewModel<ObbeTixArguments, ObbeTixIntent, ObbeTixViewState, ObbeTixExternalEvent>
