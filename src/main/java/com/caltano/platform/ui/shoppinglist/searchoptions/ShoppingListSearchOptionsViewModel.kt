package com.caltano.platform.ui.shoppinglist.searchoptions

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.resources.images.SemanticIcon

/**
 * The rows under the shopping-list search bar: add the query as a write-in, or search for it.
 */
interface ShoppingListSearchOptionsViewModel :
    MviViewModel<
        ShoppingListSearchOptionsArguments,
        ShoppingListSearchOptionsIntent,
        ShoppingListSearchOptionsViewState,
        ShoppingListSearchOptionsExternalEvents,
        >

/**
 * The options take no arguments.
 */
data object ShoppingListSearchOptionsArguments : Arguments

/**
 * No query yet; the options are shown until a search is chosen.
 */
internal object ShoppingListSearchOptionsModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ShoppingListSearchOptionsResultModelState(
        commonState = CommonState(),
        searchQuery = "",
        showOptions = true,
        addRowIcon = SemanticIcon.Add,
    )
}
