/*
 * Serializable flags for showing dividers in two item layouts, both off unless set.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class DesignStyleConfiguration(
    val showDividerForHProductCard: Boolean = false,
    val showDividerForShoppingListItem: Boolean = false,
)
