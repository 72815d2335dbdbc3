/*
 * Returns a one-argument handler chosen by kind. Kind 0 stores a Boolean in a Compose state and
 * passes it to the loaded toggle's action. Any other kind binds strings to a SQLDelight Android
 * statement.
 */
package app.toggle

import androidx.compose.runtime.MutableState

import app.cash.sqldelight.driver.android.AndroidStatement

import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState

internal fun ToggleOrStatementHandler(kind: Int, target: Any?, extra: Any?): (Any?) -> Unit = { arg ->
    when (kind) {
        0 -> {
            (target as MutableState<Boolean>).value = arg as Boolean
            (extra as SwiftlyToggleViewState.Loaded).toggleAction(arg)
        }
        else -> {
            val statement = arg as AndroidStatement
            // Collection positions map directly to bind indices: two strings bind at 0 and 1, then
            // extra at 2.
            for (index in (target as Collection<String>).indices) {
                statement.bindString(index, target.elementAt(index))
            }
            // The trailing value is bound right after the collection's values.
            statement.bindString((target as Collection<String>).size, extra as String)
        }
    }
}
