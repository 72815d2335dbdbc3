package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

// Base state for a row. WithExtraText adds trailing text and an optional text
// colour to the base row properties and supports copying with a new tap action.
@Serializable
public sealed class SwiftlyRowViewState : ViewState {
  public companion object

  public abstract val id: String
  public abstract val icon: SemanticIcon?
  public abstract val iconTint: SemanticColor
  public abstract val labelText: String
  public abstract val showDivider: Boolean
  /**
   * The handler takes an id argument, so one function can serve several rows.
   */
  public abstract val tapAction: (id: String) -> Unit

  @Serializable
  public data class WithExtraText(
    override val id: String = "",
    override val icon: SemanticIcon?,
    override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
    override val labelText: String,
    public val trailingText: String,
    public val textColor: SemanticColor? = null,
    override val showDivider: Boolean,
    @Polymorphic
    override val tapAction: (id: String) -> Unit,
  ) : SwiftlyRowViewState() {
    /**
     * An empty companion lets extensions be declared on WithExtraText.Companion.
     */
    public companion object

    /**
     * Builds through the data-class copy, so the result stays a WithExtraText and keeps every
     * other field unchanged.
     */
    override fun copyTapAction(tapAction: (id: String) -> Unit): WithExtraText =
      copy(tapAction = tapAction)
  }
}
