package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Vertical coupon card layout: with a clip button or as a ticket.
 */
@Serializable
enum class SwiftlyVCouponCardStyle {
    BUTTON, TICKET
}
