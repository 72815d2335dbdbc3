/*
 * Supplies a statement binder that writes the query's id into the statement's first parameter
 * slot, index 0.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.driver.android.AndroidStatement

class OfferActionStatementBinder(
  private val query: OfferActionQueries.SelectOfferActionQuery,
) : (AndroidStatement) -> Unit {
  override fun invoke(statement: AndroidStatement) {
    statement.bindString(0, query.id)
  }
}
