/*
 * Serializable view state pairing a headline with toggle tiles and an expanded flag.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * The nested headline and tile view state types must also be kotlinx-serializable.
 */
@Serializable
data class SwiftlyFilterOptionsViewState(
  override val id: String = "",
  val headlineViewState: SwiftlyHeadlineViewState,
  val toggleTiles: List<SwiftlyToggleTileViewState>,
  val isExpanded: Boolean,
) : ViewState
