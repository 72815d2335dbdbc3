/*
 * Holds the CPG offers list's model state: the rebates (nullable), their fetch source, a badge
 * flag, and the common and child view states shared through CompositeStateCommon.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class CpgOffersListModelState(
    val cpgOffers: List<Rebate>?,
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val fetchSource: CpgOfferSource,
    val showBadge: Boolean,
) : CompositeStateCommon {
    /**
     * Replaces only the two shared parts through the data-class copy, so cpgOffers, fetchSource
     * and showBadge stay unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): CpgOffersListModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
