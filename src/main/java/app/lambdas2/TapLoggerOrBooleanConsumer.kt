package app.lambdas2

import com.caltano.platform.util.logger

/** Several callbacks in one class; [selector] selects which one runs. */
class TapLoggerOrBooleanConsumer(@JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * Only selector 0 logs, and it takes a String. Every other selector takes a Boolean and does
     * nothing with it.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as String
                logger.d("did tap")
                Unit
            }
            else -> {
                p1 as Boolean
                Unit
            }
        }
    }
}
