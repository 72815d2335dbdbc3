/*
 * Chooses by kind: 0 sets a navigation argument's type to NavType.k and returns Unit, 1 returns a
 * search-history state copy with isLoading false, and any other value does the same for a
 * no-loyalty-card state.
 */
package app.navigation6

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardModelState
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryModelState

/** [kind] selects which of the merged lambda bodies runs. */
public class NavStateMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                (argument as NavArgumentBuilder).type = NavType.k
                Unit
            }
            1 -> (argument as SearchHistoryModelState).copy(isLoading = false)
            else -> (argument as NoLoyaltyCardModelState).copy(isLoading = false)
        }
    }
}
