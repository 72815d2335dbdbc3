/*
 * With integer 0 it sends the single name "Action" to the emitter; otherwise it only casts the
 * argument to String, with branch 2 also accepting null, and it always returns Unit.
 */
package app.queries

class ActionTypeEmitter(@JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val emit = p1 as (String) -> Unit;
                emit("Action");
            }
            1 -> {
                p1 as String;
            }
            2 -> {
                p1 as String?;
            }
            else -> {
                p1 as String;
            }
        }
        return Unit;
    }
}
