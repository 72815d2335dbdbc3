/*
 * Binds first and second as strings to statement parameters 0 and 1.
 */
package app.queries

import app.cash.sqldelight.driver.android.AndroidStatement

class StringPairBinder(
  val first: String,
  val second: String,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any {
    val `statement` = arg as AndroidStatement
    statement.bindString(0, first)
    statement.bindString(1, second)
    return Unit
  }
}
