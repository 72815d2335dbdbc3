/*
 * Holds a titled list of tiles and a click callback that takes the tile and its index, a no-op by
 * default.
 */
package com.caltano.platform.ui.componentCore

data class SwiftlyTileCollectionViewState(
  override val id: String = "",
  val title: String,
  val categories: ArrayList<SwiftlyTileViewState>,
  val onCategoryClicked: (item: SwiftlyTileViewState, index: Int) -> Unit = { _, _ -> },
  val skeleton: Boolean = false
) : ViewState
