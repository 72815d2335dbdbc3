package app.config.lambdas

import com.caltano.platform.framework.config.PrioritizedConfigSource

/**
 * Unlike the other readers, this one takes no key and holds no state.
 */
class LongConfigReader : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        p1 as PrioritizedConfigSource
        return p1.source.getLongOrNull()
    }
}
