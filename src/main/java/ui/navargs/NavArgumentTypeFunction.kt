package ui.navargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the type of a navigation argument.
 */
public class NavArgumentTypeFunction : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        // Only the type is set; nullability and default stay as the builder had them.
        p1.type = NavType.StringType
    }
}
