package com.caltano.platform.ui.componentCore

/**
 * SwiftlyFlyerMenuItemViewState
 *
 * @property id: The id of the flyer item.
 * @property imageSource: The [SwiftlyImageSource] used to load the image.
 * @property name: The string displayed for name.
 * @property date: The date to display in the footer of the item.
 * @property onClick: The callback called when this button is tapped.
 * @property skeleton: Whether the item is shown as a skeleton.
 * @property visibilityTrackerViewState: The [SwiftlyVisibilityTrackerViewState] of the item, if any.
 */
public data class SwiftlyFlyerMenuItemViewState(
    override val id: String = "",
    val imageSource: SwiftlyImageSource,
    val name: String,
    val date: String,
    val onClick: (String) -> Unit = {},
    val skeleton: Boolean = false,
    val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?,
) : ViewState
