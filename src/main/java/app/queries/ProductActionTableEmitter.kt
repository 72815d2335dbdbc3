/*
 * Kind 0 passes "ProductAction" to a string consumer. Every other kind only casts its argument to
 * String and returns Unit.
 */
package app.queries

class ProductActionTableEmitter(
  val kind: Int,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any =
    when (kind) {
      0 -> (arg as Function1<String, Unit>).invoke("ProductAction")
      1 ->
        {
          arg as String
          Unit
        }
      else ->
        {
          arg as String
          Unit
        }
    }
}
