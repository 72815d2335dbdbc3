/*
 * With integer 0 it passes nine names to the supplied emitter, one call each and in alphabetical
 * order; every other value only casts the argument to String, throwing if it is null or another
 * type, and all paths return Unit.
 */
package app.queries

class ActionNameListEmitter(@JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val emit = p1 as (String) -> Unit;
                emit("Action");
                emit("OfferAction");
                emit("ProductAction");
                emit("Remove");
                emit("Reorder");
                emit("SetCompletion");
                emit("UpdateQuantity");
                emit("UpdateTitle");
                emit("WriteInAction");
            }
            1 -> {
                p1 as String;
            }
            2 -> {
                p1 as String;
            }
            else -> {
                p1 as String;
            }
        }
        return Unit;
    }
}
