/*
 * Applies a setting chosen by kind. Kind 0 gives a semantics node the checkbox role, kind 1 sets a
 * navigation argument's type to string, and other kinds do nothing; every branch returns Unit.
 */
package app.navigation.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class SemanticsNavArgLambda(
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                p1 as SemanticsPropertyReceiver
                p1.role = Role.Checkbox
            }

            1 -> {
                p1 as NavArgumentBuilder
                p1.type = NavType.StringType
            }

            else -> {}
        }
}
