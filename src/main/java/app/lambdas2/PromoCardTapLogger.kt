/*
 * Logs a fixed debug line when a promo card is tapped; the String argument is unused.
 */
package app.lambdas2

import com.caltano.platform.util.logger

class PromoCardTapLogger : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        p1 as String
        logger.d("SwiftlyVProductCard 'OnPromo' card tapped")
        return Unit
    }
}
