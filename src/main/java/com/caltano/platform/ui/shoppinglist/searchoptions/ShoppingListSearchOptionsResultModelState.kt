/*
 * Model state for the search options screen, pairing shared common state with the query text, an
 * options-visibility flag and the icon for the add row.
 */
package com.caltano.platform.ui.shoppinglist.searchoptions

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.resources.images.SemanticIcon

internal data class ShoppingListSearchOptionsResultModelState(
    override val commonState: CommonState,
    val searchQuery: String,
    val showOptions: Boolean,
    val addRowIcon: SemanticIcon,
) : StateCommon {

    /**
     * Swaps in only the new commonState through the data-class copy, so the query, flag and icon
     * carry over.
     */
    override fun copyCommon(commonState: CommonState): ShoppingListSearchOptionsResultModelState =
        copy(commonState = commonState)
}
