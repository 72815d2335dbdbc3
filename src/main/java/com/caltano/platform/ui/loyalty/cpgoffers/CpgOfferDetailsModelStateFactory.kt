package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Starts with no offer loaded: the offer id comes with the arguments, the badge with activation.
 */
internal object CpgOfferDetailsModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = CpgOfferDetailsModelState(
        cpgOffer = null,
        offerId = "",
        couponDetails = null,
        showBadge = false,
        screenAttributes = emptyMap(),
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
    )
}
