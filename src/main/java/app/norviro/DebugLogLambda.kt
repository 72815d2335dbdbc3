/*
 * Chooses among four small callbacks by caseIndex: caseIndex 0 returns a map state copy with
 * moveToSearchLocation cleared, caseIndex 1 writes a fixed debug line, caseIndex 2 accepts a
 * Boolean, and any other value accepts a String, each of the last three returning Unit.
 */
package app.norviro

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.util.logger

class DebugLogLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val storeLocatorMapViewModelState = p1 as StoreLocatorMapViewModelState
                // Only moveToSearchLocation is changed, to false; the input state is not altered.
                storeLocatorMapViewModelState.copy(
                    moveToSearchLocation = false
                )
            }

            1 -> {
                p1 as String
                // The String argument is cast but left out of the message, so every call logs the
                // same text.
                logger.d { "OldSwiftlyShoppingListItemViewState 'Simple' onDelete" }
                Unit
            }

            2 -> {
                p1 as Boolean
                Unit
            }

            else -> {
                // Throws for null or a non-String value; otherwise returns Unit without using it.
                p1 as String
                Unit
            }
        }
    }
}
