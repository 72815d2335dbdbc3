/*
 * Immutable carousel state: image states shown at one shared size, a current index, and callbacks
 * for index changes and for taps that receive an optional string.
 */
package com.caltano.platform.ui.componentCore

data class SwiftlyFixedSizeImageCarouselViewState(
  override val id: String = "",
  val images: List<SwiftlyFittedImageViewState>,
  val imageSize: SwiftlyImageSize = SwiftlyImageSize.TwoXLarge,
  val index: Int,
  val indexUpdate: (Int) -> Unit,
  val tapAction: (String?) -> Unit
) : ViewState
