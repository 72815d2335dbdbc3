/*
 * Combines a value captured at construction with the invoke argument. Index 0 logs a Debug message
 * naming the captured item. Index 1 compares the argument with the captured string. Other indices
 * apply an external URL to a configuration state through the captured view model. The expected
 * type of captured differs by index, so the index and captured value must be chosen together.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import app.util.StringConcatUtil
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.MutableConfigurationState

 class ShoppingListIconHandler(val captured: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.String
                val logger = com.caltano.platform.util.logger
                val severity = Severity.Debug
                // The message text is built only when Debug output is enabled, so a null captured
                // value is passed to appendStrings only in that case.
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(
                        severity,
                        logger.tag,
                        null,
                        StringConcatUtil.appendStrings(StringBuilder("NewSwiftlyShoppingListItem '"), captured as String?, "' Icon Tapped Action")
                    )
                }
                return Unit
            }
            // Plain equality on nullable strings: two nulls match, and null against text does not.
            // A non-String argument throws before the comparison.
            1 -> return (arg as kotlin.String?) == (captured as kotlin.String?)
            else -> return DefaultMutableConfigurationViewModel.applyExternalUrl(
                captured as DefaultMutableConfigurationViewModel,
                arg as MutableConfigurationState
            )
        }
    }
}
