/*
 * Supplies a new Compose MutableState that starts at false on each call.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class DefaultBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
