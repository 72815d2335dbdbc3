/*
 * Holds the screen's whole model: shared common state, whether sign-in is needed, the loaded
 * coupon, fields matching the argument fields, the submission lock flag and shopper account
 * identifiers. The factory builds the first value, and copyCommon replaces only the common part.
 */
package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer

internal data class BraleVoModelState(
    override val commonState: CommonState,
    val authenticationRequired: Boolean,
    val couponDetails: StatefulClippableOffer?,
    val couponId: String?,
    val isRebate: Boolean,
    val useGlobalCtaButton: Boolean,
    val isReceiptSubmissionLocked: Boolean,
    val shopperAccountEmail: String?,
    val shopperAccountLoyaltyId: String?,
) : StateCommon {

    /**
     * Returns a new instance with every other field unchanged, so framework code can update common
     * state without knowing this type's fields.
     */
    override fun copyCommon(commonState: CommonState): BraleVoModelState {
        return copy(commonState = commonState)
    }
}

/**
 * Starts signed out with nothing loaded and submissions unlocked; onAttached fills in the arguments.
 */
internal object BraleVoModelStateFactory : ModelStateFactory {
    override fun initialModelState() = BraleVoModelState(
        commonState = CommonState(),
        authenticationRequired = true,
        couponDetails = null,
        couponId = null,
        isRebate = false,
        useGlobalCtaButton = false,
        isReceiptSubmissionLocked = false,
        shopperAccountEmail = null,
        shopperAccountLoyaltyId = null,
    )
}
