/*
 * Looks up key as a Long in the wrapped source of a PrioritizedConfigSource, and the result may be
 * null.
 */
package app.config.lambdas

import com.caltano.platform.framework.config.PrioritizedConfigSource

class LongConfigReader(
    val key: String,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        p1 as PrioritizedConfigSource
        return p1.source.getLongOrNull(key)
    }
}
