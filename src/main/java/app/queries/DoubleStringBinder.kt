/*
 * Binds wrapped as a double to statement parameter 0 and key as a string to parameter 1.
 */
package app.queries

import app.cash.sqldelight.driver.android.AndroidStatement

class DoubleStringBinder(
  val key: String,
  val wrapped: Double,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any {
    val `statement` = arg as AndroidStatement
    statement.bindDouble(0, wrapped)
    statement.bindString(1, key)
    return Unit
  }
}
