/*
 * Writes one Debug log line naming the item passed at construction and returns Unit. The argument
 * must be a String. The message text is not built at all when the logger's minimum severity is
 * above Debug.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import app.util.StringConcatUtil

 class ShoppingListItemTapLogger(val itemName: String) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        arg as kotlin.String
        val logger = com.caltano.platform.util.logger
        val severity = Severity.Debug
        if (logger.config.minSeverity <= severity) {
            logger.processLog(
                severity,
                logger.tag,
                null,
                StringConcatUtil.appendStrings(StringBuilder("NewSwiftlyShoppingListItem '"), itemName, "' Item Tapped Action"),
            )
        }
        return Unit
    }
}
