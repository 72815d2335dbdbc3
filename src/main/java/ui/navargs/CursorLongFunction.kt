package ui.navargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.cash.sqldelight.db.SqlCursor

/**
 * Boolean navigation argument setup, reading a long from a cursor, or ignoring a string, selected by [caseIndex].
 */
public class CursorLongFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Indexes above 1 fall through to the last branch, which ignores p1.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type = NavType.BoolType
            // A default value lets the route omit this argument.
            builder.defaultValue = true
            Unit
        }
        1 -> {
            val cursor = p1 as SqlCursor
            // Reads column 0; a null there throws NullPointerException instead of returning null.
            cursor.getLong(0)!!
        }
        else -> {
            Unit
        }
    }
}
