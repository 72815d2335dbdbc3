/*
 * Runs one of three callbacks chosen by caseIndex, casting the captured object to what that case
 * needs. Case 0 copies a ShoppingListModelState with the captured list's items, case 1 places
 * every captured Placeable within a placement scope, and any other index forwards an email string
 * to a magic-link login view model.
 */
package app.ui.callbacks

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.AndroidFirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginIntent
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState
import java.util.ArrayList

class ShoppingListStateLambda(
    val captured: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                value as ShoppingListModelState
                captured as ShoppingList
                return value.copy(
                    shoppingListProducts = captured.items,
                )
            }
            1 -> {
                value as PlacementScope
                @Suppress("UNCHECKED_CAST")
                captured as ArrayList<Placeable>
                // Every placeable goes to offset 0,0, so they stack on top of each other;
                // placeRelative mirrors for right-to-left layouts, where 0,0 still means the start
                // corner.
                captured.forEach { placeable ->
                    with(value) { placeable.placeRelative(0, 0) }
                }
                return Unit
            }
            else -> {
                value as String
                captured as AndroidFirebaseMagicLinkLoginViewModel
                // Each string received becomes one OnEmailChanged intent.
                captured.onIntent(FirebaseMagicLinkLoginIntent.OnEmailChanged(value))
                return Unit
            }
        }
    }
}
