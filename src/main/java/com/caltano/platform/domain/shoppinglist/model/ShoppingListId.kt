package com.caltano.platform.domain.shoppinglist.model

enum class ShoppingListId(val value: String) {
    DEFAULT("default"),
    OFFERS("offers"),
    /**
     * The semicolon is required before the companion object; add new entries above it.
     */
    ;

    companion object {
        // Falls back to DEFAULT when no entry carries the given value.
        fun getFromIdValue(idValue: String): ShoppingListId = entries.firstOrNull {
            it.value == idValue
        } ?: DEFAULT
    }
}
