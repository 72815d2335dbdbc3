package adapters

/**
 * Adapts [Function0] to [Runnable]
 */
internal class Function0RunnableAdapter(val action: Function0<*>) : Runnable {
    override fun run() {
        // The return value is discarded, and exceptions reach the thread running this.
        action.invoke()
    }
}
