package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/** Indicates the size type of content for SwiftlyProgressBar. */
@Serializable
public enum class SwiftlyProgressBarSizeType {
  /**
   * Serialized by constant name, so renaming a constant changes the encoded form.
   */
  Bold,
  Thin,
}
