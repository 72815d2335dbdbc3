/*
 * Consumes its input by id, casting it to a configuration builder or a string and, for id 1,
 * logging a debug line; every id returns Unit.
 */
package app.config

import com.caltano.platform.framework.config.InternalConfigurationBuilder
import com.caltano.platform.util.logger

class InternalConfigHandler(
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> input as InternalConfigurationBuilder
            1 -> {
                input as String
                logger.d { "did tap" }
            }
            else -> input as String
        }
        return Unit
    }
}
