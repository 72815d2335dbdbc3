/*
 * Display state for one shopping list item: its background and whether item taps are enabled come
 * from its style, and optional callbacks are wrapped to receive this item's id.
 */
package com.caltano.platform.ui.componentCore

import java.util.UUID.randomUUID
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyShoppingListItemViewState(
    override val id: String = randomUUID().toString(),
    val style: SwiftlyShoppingListItemStyle,
    private val onItemTapped: ((itemId: String) -> Unit)? = null,
    private val onIconTapped: ((itemId: String) -> Unit)? = null,
) : ViewState {
    val backgroundViewState: SwiftlyBackgroundViewState = style.backgroundViewState
    /**
     * Only the SKU style enables item taps.
     */
    val itemTapActionEnabled: Boolean = style is SwiftlyShoppingListItemStyle.SKU

    /**
     * The action passes id to the callback, or does nothing when the callback is null.
     */
    val itemTapAction: () -> Unit
        get() = { onItemTapped?.invoke(id) }
    val iconTapAction: () -> Unit
        get() = { onIconTapped?.invoke(id) }
}
