/*
 * Events sent outward when an options row is tapped, each carrying the current query: add it as a
 * write-in, or search for it.
 */
package com.caltano.platform.ui.shoppinglist.searchoptions

import com.caltano.platform.framework.mvi.ExternalEvent

public sealed class ShoppingListSearchOptionsExternalEvents : ExternalEvent {

    public data class DidAddWriteInItem(public val writeInText: String): ShoppingListSearchOptionsExternalEvents()

    public data class DidSelectSearchFor(public val searchQuery: String): ShoppingListSearchOptionsExternalEvents()
}
