package app.ui.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsModelState

/**
 * variant picks the behaviour: 0 marks the state loading, 1 only checks for a String, and any
 * other value sets up a String nav argument.
 */
class DetailsStateAndNavLambda(
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> (p1 as AgeVerificationDetailsModelState).copy(
                shouldShowLoadingIndicator = true,
            )
            1 -> {
                // A non-String input throws ClassCastException; a String is dropped and Unit
                // returned.
                p1 as String
                Unit
            }
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = "Order"
                Unit
            }
        }
}
