/*
 * Chooses by kind: 0 sets a navigation argument's type to NavType.k, 1 only checks that the
 * argument is a String, 2 clears isLoading on a search-history state, and any other value returns
 * what configureJson gives for a JsonBuilder.
 */
package app.navigation6

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryModelState
import com.caltano.platform.net.client.error.configureJson
import kotlinx.serialization.json.JsonBuilder

/** [kind] selects which of the merged lambda bodies runs. */
public class NavDispatcher(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                (argument as NavArgumentBuilder).type = NavType.k
                Unit
            }
            1 -> {
                argument as String
                Unit
            }
            2 -> (argument as SearchHistoryModelState).copy(isLoading = false)
            else -> (argument as JsonBuilder).configureJson()
        }
    }
}
