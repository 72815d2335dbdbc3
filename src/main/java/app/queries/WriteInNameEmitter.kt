/*
 * Calls the given emitter once with the name "WriteIn".
 */
package app.queries

class WriteInNameEmitter : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        emit("WriteIn");
    }
}
