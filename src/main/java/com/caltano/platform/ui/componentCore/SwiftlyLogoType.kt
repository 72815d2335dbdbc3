package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * The size of the brand logo.
 */
@Serializable
public enum class SwiftlyLogoType {
  Standard,
  Large,
}
