/*
 * Groups small actions by variant: hiding the shopping list search options, logging a debug
 * message about the add-to-list button, and three no-ops that accept a String, Unit or DateValue
 * and return Unit.
 */
package app.reducers3

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.caltano.platform.ui.componentCore.DateValue
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsResultModelState
import com.caltano.platform.util.logger

class ShoppingListStateAction(val variant: Int):
    (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (variant) {
            0 -> (input as ShoppingListSearchOptionsResultModelState).let {  it.copy(showOptions = false)  }
            1 -> (input as String).let {
                val log: Logger = logger
                val tag = log.tag
                val severity = Severity.Debug
                // The message is logged only when the minimum severity allows Debug; otherwise the
                // call is skipped.
                if (log.config.minSeverity <= severity) {
                    log.processLog(severity, tag, null, "SwiftlyCircularCore 'Maximal Added' Add To List Button Action")
                }
                Unit
            }
            // Each no-op still casts its input, so a wrong input type throws ClassCastException.
            2 -> (input as String).let { Unit }
            3 -> (input as Unit).let { Unit }
            else -> (input as DateValue).let { Unit }
        }
}
