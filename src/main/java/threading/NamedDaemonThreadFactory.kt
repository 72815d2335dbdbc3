package threading

import java.util.concurrent.ThreadFactory

/*
 * A [java.util.concurrent.ThreadFactory] that creates threads with a given name and daemon flag.
 */
internal class NamedDaemonThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        // All threads share one name. When daemon is set, they don't keep the JVM alive.
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
