/*
 * Models the refine drawer's content as one of two serializable variants: toggle tiles and row
 * toggles with clear-all and apply buttons, or a sort choice whose apply callback receives the
 * chosen ordering.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyRefineDrawerViewState: ViewState {
  public abstract override val id: String

  /**
   * Both toggle lists default to empty, so only the two buttons must be supplied.
   */
  @Serializable
  public data class BrandAndRowToggles(
    override val id: String = "",

    public val toggleTiles: List<SwiftlyToggleTilesViewState> = emptyList(),

    public val rowToggles: List<SwiftlyRefineRowToggleViewState> = emptyList(),

    public val clearAllButton: SwiftlyRefineClearAllViewState,

    public val applyButton: SwiftlyRefineApplyViewState
  ): SwiftlyRefineDrawerViewState()

  /**
   * The apply callback takes a nullable ordering, so it may be invoked with no ordering selected.
   */
  @Serializable
  public data class SortByOnly(
    override val id: String = "",

    public val selectedOrdering: SwiftlyRefineOrderingMethodViewState,

    public val availableOrderings: List<SwiftlyRefineOrderingMethodViewState>,

    public val onApplyClicked: (SwiftlyRefineOrderingMethodViewState?) -> Unit
  ): SwiftlyRefineDrawerViewState()
}
