/*
 * Callbacks whose payload type depends on the variant: arguments for 0, a Placeable for 1, and an
 * external event otherwise. A mismatched payload throws on the cast.
 */
package app.ui.callbacks

import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListArguments
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState

class ShoppingListBindingLambdas(
    private val payload: Any,
    private val variant: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> {
            val source = input as ShoppingListModelState
            val backButtonEnabled = (payload as ShoppingListArguments).backButtonEnabled
            // Copies only the back-button flag from the arguments into the new state.
            source.copy(backButtonEnabled = backButtonEnabled)
        }
        1 -> {
            val placeable = payload as Placeable
            val unit = Unit
            val placementScope = input as Placeable.PlacementScope
            with(placementScope) {
                // place is only reachable inside the placement scope, so the with block is
                // required. The child is put at the layout's top-left corner.
                placeable.place(
                    x = 0,
                    y = 0,
                )
            }
            unit
        }
        else -> {
            val navArgument = input as NavArgumentBuilder
            val externalEvent = payload as ExternalEvent
            navArgument.type = NavType.BoolType
            // Defaults to true only for an auth start event whose flag is set; every other event
            // gives false.
            navArgument.defaultValue =
                externalEvent is AuthNavigationStartEvent && externalEvent.justCheckNextAccountAction
            Unit
        }
    }
}
