package app.queries

/**
 * [kind] 0 emits the ShoppingList table name; any other value ignores its string argument.
 */
class ShoppingListEventEmitter(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a (String) -> Unit callback. Kind 0 passes it the table
                // name "ShoppingList".
                val emit = o as (String) -> Unit
                emit("ShoppingList")
                Unit
            }
            // The string argument is not used.
            else -> Unit
        }
    }
}
