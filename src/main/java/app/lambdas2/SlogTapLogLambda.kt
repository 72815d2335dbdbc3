package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.util.logger

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class SlogTapLogLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // This cast runs before the switch. Every case, even case 0 which ignores s, throws unless
        // o is a String.
        val s = o as String
        return when (caseId) {
            0 -> {
                logger.v { "Tapped 'Vertical Info Fill'" }
                Unit
            }
            1 -> Unit
            else -> s
        }
    }
}
