package com.caltano.platform.ui.shoppinglist.searchresults

/**
 * External event naming the clicked product by its id only.
 */
public data class DidClickProduct(val productId: String, ) : ShoppingListSearchResultExternalEvent()
