package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Function1 whose [kind] picks one of two no-op string callbacks or a nullable string
 * navigation argument.
 */
class StringConsumerFunction(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 0 and 1 behave the same; all others configure a nullable string argument.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as String
            Unit
        }
        1 -> {
            p0 as String
            Unit
        }
        else -> {
            val navArgumentBuilder = p0 as NavArgumentBuilder
            navArgumentBuilder.type = NavType.StringType
            // Without this, passing null for the argument is rejected.
            navArgumentBuilder.nullable = true
            Unit
        }
    }
}
