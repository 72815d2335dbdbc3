package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Shopping list item kind: a product (SKU), a typed-in item, or a placeholder.
 */
@Serializable
enum class SwiftlyShoppingListItemStyle {
    SKU, Manual, Skeleton
}
