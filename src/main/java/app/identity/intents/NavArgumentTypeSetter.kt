/*
 * Marks a navigation argument as a String when applied as a NavArgumentBuilder configuration
 * block.
 */
package app.identity.intents

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentTypeSetter : (NavArgumentBuilder) -> Unit {
    override fun invoke(args: NavArgumentBuilder) {
        args.type = NavType.StringType
    }
}
