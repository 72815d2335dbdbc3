/*
 * Runs a callback chosen by kind. Kind 0 passes the search history table name to an emitter, and
 * kind 3 wraps a ShopperAccount in a ShopperAccountResult. Every other kind returns Unit.
 */
package app.data.search

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult

public class QueryChangeNotifier(
    private val kind: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // Reports the table touched by a search history change
            @Suppress("UNCHECKED_CAST")
            val emit = it as Function1<String, Unit>
            emit("SearchHistory")
            Unit
        }
        1 -> {
            // The cast throws unless the argument is a non-null String; the value is otherwise
            // unused.
            it as String
            Unit
        }
        2 -> {
            it as String
            Unit
        }
        3 -> {
            val value: ShopperAccount = it as ShopperAccount
            ShopperAccountUpdateResult.ShopperAccountResult(value)
        }
        else -> {
            it as String
            Unit
        }
    }
}
