package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Starts with no offers loaded: the source comes with the arguments, the badge with activation.
 */
internal object CpgOffersListModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = CpgOffersListModelState(
        cpgOffers = null,
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        fetchSource = CpgOfferSource.All,
        showBadge = false,
    )
}
