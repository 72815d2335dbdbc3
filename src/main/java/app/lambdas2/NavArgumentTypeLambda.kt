package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class NavArgumentTypeLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Case 0 forwards the tap id. Every other caseId configures the navigation argument.
     */
    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> Unit.also { o as String }
            else -> {
                val builder = o as NavArgumentBuilder
                // The builder is changed in place, both type and a.b, so the branch returns Unit.
                builder.type = NavType.StringType
                builder.nullable = true
                Unit
            }
        }
    }
}
