package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class CouponNavArgumentLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Case 0 forwards the clip tap. Every other caseId sets only the argument type and leaves
     * builder.a.b untouched.
     */
    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> Unit.also { o as String }
            else -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
        }
    }
}
