/*
 * Serializable enum of four redemption statuses, Skeleton counted as one.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Status of a redemption.
 */
@Serializable
enum class SwiftlyRedemptionCoreStyle {
    Pending, Approved, Cancelled, Skeleton
}
