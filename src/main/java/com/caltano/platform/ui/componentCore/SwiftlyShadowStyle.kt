/*
 * Serializable enum of shadow directions; TopCenterLit is its only value.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Shadow directions.
 */
@Serializable
enum class SwiftlyShadowStyle {
    TopCenterLit
}
