package com.caltano.platform.data.shoppinglist

/**
 * A list id paired with its revisionId. Both are non-null strings.
 */
public data class ShoppingList(
    public val id: String,
    public val revisionId: String,
)
