package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/** Indicates the position of the text within the SwiftlyProgressBar. */
@Serializable
public enum class SwiftlyProgressBarTextPosition {
  /**
   * Encoded by name, so renaming breaks decoding of stored values.
   */
  TopTrailing,
  BottomTrailing
}
