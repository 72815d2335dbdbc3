package com.caltano.platform.ui.shoppinglist.searchresults

/**
 * External event carrying the entered write-in text, compared by value.
 */
public data class DidAddWriteInItem(val writeInText: String, ) : ShoppingListSearchResultExternalEvent()
