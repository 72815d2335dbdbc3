package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Function1 whose [kind] picks a no-op string callback or a nullable string navigation argument.
 */
class NavArgumentFunction(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Any kind other than 0 configures the argument.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as String
            Unit
        }
        else -> {
            val navArgumentBuilder = p0 as NavArgumentBuilder
            navArgumentBuilder.type = NavType.StringType
            // Nullable allows a null value; no default value is set.
            navArgumentBuilder.nullable = true
            Unit
        }
    }
}
