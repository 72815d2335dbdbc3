/*
 * Immutable state for one image: its source, a background that defaults to Lightbox, a skeleton
 * flag and an optional click callback that receives an id.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyFittedImageViewState(
  override val id: String = "",
  val imageSource: SwiftlyImageSource,
  val background: SwiftlyImageBackground = SwiftlyImageBackground.Lightbox,
  val skeleton: Boolean = false,
  val onClick: ((id: String) -> Unit)? = null
) : ViewState
