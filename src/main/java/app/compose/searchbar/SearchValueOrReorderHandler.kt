/*
 * Shares one callback type between a search text change and the binding of a reorder statement's
 * arguments, chosen by kind. The untyped first, second and third are cast differently in each
 * branch, so they must match kind or a ClassCastException follows.
 */
package app.compose.searchbar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.cash.sqldelight.driver.android.AndroidStatement
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

// kind 0 handles a search text change; any other kind binds the reorder statement's arguments
class SearchValueOrReorderHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // The order is cursor position from the selection start, then the full value, then
                // onValueChanged with the plain text.
                val newTextValue = input as TextFieldValue
                (first as MutableIntState).intValue = newTextValue.selection.start
                (second as MutableState<TextFieldValue>).value = newTextValue
                (third as SwiftlySearchBarViewState).onValueChanged(newTextValue.text)
            }
            else -> {
                // Binds two parameters: index 0 from first and index 1 from the list in third. For
                // third = [7, 9], the second parameter becomes "7||9", while a single element
                // binds with no separator.
                val statement = input as AndroidStatement
                statement.bindString(0, first as String)
                // ids are stored as a single "||"-separated string
                statement.bindString(1, (third as List<Any?>).joinToString("||"))
            }
        }
    }
}
