/*
 * Works as a single-argument function whose integer chooses between two jobs: turning a SQL cursor
 * row into an Action through the ActionFactory held in target, or writing a new one-link id into a
 * settings state. The untyped target and argument fields are cast differently in each branch, so
 * the constructor values must suit the branch chosen.
 */
package app.queries

import androidx.compose.runtime.MutableState
import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.data.shoppinglist.impl.database.ActionTypeDb
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

class ActionCursorMapper(@JvmField val id: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val cursor = p1 as SqlCursor;
                // Columns 0 and 1 must be non-null and throw NullPointerException otherwise; a
                // null type column gives a null type, while a name that is not an ActionTypeDb
                // constant makes valueOf throw IllegalArgumentException.
                val correlationId = cursor.getString(0)!!;
                val shoppingListId = cursor.getString(1)!!;
                // the type column holds the enum constant name
                val type = cursor.getString(2)?.let { ActionTypeDb.valueOf(it) };
                return (target as ActionFactory).invoke(correlationId, shoppingListId, type);
            }
            else -> {
                val oneLinkId = p1 as String;
                @Suppress("UNCHECKED_CAST")
                val settings = target as MutableState<TordaTecSettingsState>;
                // The state's whole link is replaced by a copy of the argument's OneLink carrying
                // the new id, and assigning value publishes the change to Compose readers.
                settings.value = settings.value.copy(link = (argument as LinkType.OneLink).copy(oneLinkId = oneLinkId));
                return Unit;
            }
        }
    }
}
