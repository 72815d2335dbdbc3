/*
 * Defines the two serializable coupon display styles, ticket and button.
 */
package com.caltano.platform.ui.componentCore.loyalty

import kotlinx.serialization.Serializable

@Serializable
enum class SwiftlyCouponCoreStyle {
    TICKET, BUTTON
}
