/*
 * Supplies the SQLDelight column adapters for the shopping list tables: enums are stored by
 * constant name through EnumColumnAdapter, string lists are joined with SEPARATOR, and product
 * flags are stored as name and display text; each function returns a new adapter.
 */
package com.caltano.platform.data.shoppinglist.impl.database.adapter

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import com.caltano.platform.data.shoppinglist.impl.database.ActionTypeDb
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.ProductFlag

/** Lists are stored joined with "|,|", as the item tables store categories and product ids. */
private const val SEPARATOR = "|,|"

internal fun actionTypeAdapter(): ColumnAdapter<ActionTypeDb, String> = EnumColumnAdapter()

internal fun pricingTemplateAdapter(): ColumnAdapter<PricingTemplate, String> = EnumColumnAdapter()

internal fun pricingErrorAdapter(): ColumnAdapter<PricingError, String> = EnumColumnAdapter()

internal fun idsListAdapter(): ColumnAdapter<List<String>, String> = object : ColumnAdapter<List<String>, String> {
    // An empty column decodes to an empty list, since splitting "" would give one empty id; for
    // example "a|,|b" decodes to [a, b].
    override fun decode(databaseValue: String): List<String> =
        if (databaseValue.isEmpty()) emptyList() else databaseValue.split(SEPARATOR)

    override fun encode(value: List<String>): String = value.joinToString(SEPARATOR)
}

/** A flag is stored as its name and display text. */
internal fun productFlagAdapter(): ColumnAdapter<ProductFlag, String> = object : ColumnAdapter<ProductFlag, String> {
    // limit = 2 keeps any later separator inside displayText; with no separator the display text
    // is empty, so "SALE" gives ProductFlag("SALE", "").
    override fun decode(databaseValue: String): ProductFlag =
        databaseValue.split(SEPARATOR, limit = 2).let { ProductFlag(it[0], it.getOrElse(1) { "" }) }

    override fun encode(value: ProductFlag): String = value.name + SEPARATOR + value.displayText
}
