package com.caltano.platform.ui.shoppinglist.searchresults

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * What the search results ask the search screen to do.
 */
sealed class ShoppingListSearchResultExternalEvent : ExternalEvent {
    public data class DidAddWriteInItem(val writeInText: String, ) : ShoppingListSearchResultExternalEvent()

    /**
     * External event naming the clicked product by its id only.
     */
    public data class DidClickProduct(val productId: String, ) : ShoppingListSearchResultExternalEvent()

    data object DidClickSignUp : ShoppingListSearchResultExternalEvent()
}
