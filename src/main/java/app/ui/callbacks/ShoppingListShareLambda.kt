/*
 * Runs one of three callbacks chosen by caseIndex, reading the captured object as a different type
 * in each. Case 0 formats a share line for a completed item, case 1 draws content and then a
 * rounded rectangle in a brush, and any other index sets up a boolean navigation argument. Both
 * captured and the argument are cast unchecked, so they must match the index.
 */
package app.ui.callbacks

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.identity.presentation.navigation.OIDCAuthStartEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.shoppinglist.screen.DefaultShoppingListViewModel

class ShoppingListShareLambda(
    val captured: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                value as ShoppingListItem
                captured as DefaultShoppingListViewModel
                // The string provider must be the Android implementation for this cast to pass;
                // the item title fills the format argument.
                return (captured.viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).formatted(
                    Strings.shopping_list_share_completed_item,
                    value.title,
                )
            }
            1 -> {
                value as LayoutNodeDrawScope
                captured as Brush
                // Content is drawn first so that the rounded rectangle paints over it.
                value.drawContent()
                // toPx needs the scope's density, hence the conversion inside it.
                val cornerRadius = with(value) { SwiftlyRadius.standard.toPx() }
                value.drawRoundRect(
                    brush = captured,
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                )
                return Unit
            }
            else -> {
                value as NavArgumentBuilder
                captured as ExternalEvent
                value.type = NavType.BoolType
                // Only an OIDCAuthStartEvent supplies a default; any other event defaults to
                // false.
                value.defaultValue =
                    when (captured) {
                        is OIDCAuthStartEvent -> captured.isStartedFromWithinApp
                        else -> false
                    }
                return Unit
            }
        }
    }
}
