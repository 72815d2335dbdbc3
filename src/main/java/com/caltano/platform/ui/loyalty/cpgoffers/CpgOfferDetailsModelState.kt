/*
 * Immutable state for the CPG offer details screen: the offer as a nullable rebate and coupon,
 * with its id, badge flag and screen attributes, plus the shared common and child view state.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer

internal data class CpgOfferDetailsModelState(
  val cpgOffer: Rebate?,
  val offerId: String,
  val couponDetails: StatefulClippableOffer?,
  val showBadge: Boolean,
  val screenAttributes: Map<String, String>,
  override val commonState: CommonState,
  override val childrenViewState: CommonViewState,
) : CompositeStateCommon {

  /**
   * Replaces only the two shared fields through the data-class copy and carries every
   * offer-specific field over unchanged.
   */
  override fun copyCommon(
    common: CommonState,
    childrenViewState: CommonViewState,
  ): CpgOfferDetailsModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
