/*
 * Logs a fixed debug line when a text product card is tapped, ignoring its String.
 */
package app.lambdas2

import com.caltano.platform.util.logger

class TextCardTapLogger : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        p1 as String
        logger.d("SwiftlyVProductCard 'Text' card tapped")
        return Unit
    }
}
