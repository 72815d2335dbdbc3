/*
 * With integer 0 it calls the supplied emitter once with "WriteInAction"; any other value only
 * casts the argument to String, throwing if it is null or another type, and both paths return
 * Unit.
 */
package app.queries

class ActionNameEmitter(@JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val emit = p1 as (String) -> Unit;
                emit("WriteInAction");
            }
            else -> {
                p1 as String;
            }
        }
        return Unit;
    }
}
