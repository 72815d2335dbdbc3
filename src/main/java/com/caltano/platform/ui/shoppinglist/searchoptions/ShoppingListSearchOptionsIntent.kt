/*
 * Intents the search options model handles: a changed query updates the labels and the write-in
 * lookup, while selecting search-for hides the options.
 */
package com.caltano.platform.ui.shoppinglist.searchoptions

import com.caltano.platform.framework.mvi.Intent

public sealed class ShoppingListSearchOptionsIntent : Intent {

    public data class OnSearchQueryChanged(
        public val searchQuery: String
    ) : ShoppingListSearchOptionsIntent()

    public data class OnSelectSearchFor(
        public val searchQuery: String
    ) : ShoppingListSearchOptionsIntent()
}
