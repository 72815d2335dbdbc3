/*
 * Kind 0 passes "Remove" to a string consumer. Any other kind only casts its argument to String
 * and returns Unit.
 */
package app.queries

class RemoveTableEmitter(
  val kind: Int,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any =
    when (kind) {
      0 -> (arg as Function1<String, Unit>).invoke("Remove")
      else ->
        {
          arg as String
          Unit
        }
    }
}
