package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyLogoType {

  /**
   * An empty companion lets extension members be declared as SwiftlyLogoType.name.
   */
  public companion object {}
}
