/*
 * Sets the passed NavArgumentBuilder's type to string and returns Unit; any other argument throws.
 */
package app.navigation6

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

public class NavArgumentTypeSetter() : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        (argument as NavArgumentBuilder).type = NavType.StringType
        return Unit
    }
}
