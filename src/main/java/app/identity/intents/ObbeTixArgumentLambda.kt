/*
 * Performs one of two jobs, chosen by selector, and both read the stored arguments. With 0 it sets
 * up a Boolean navigation argument whose default says whether an auth flow started inside the app.
 * Otherwise it updates an ObbeTixModelState to scroll to the categories app bar and select the
 * category from the arguments.
 */
package app.identity.intents

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEvent
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixArguments
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixModelState

class ObbeTixArgumentLambda(
    private val arguments: Arguments,
    private val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.BoolType
                // Arguments must be an ExternalEvent or this cast throws. Any event other than an
                // AuthNavigationStartEvent defaults to false, as does one whose
                // isStartedFromWithinApp is false.
                val event = arguments as ExternalEvent
                builder.defaultValue =
                    event is AuthNavigationStartEvent &&
                        event.isStartedFromWithinApp
                Unit
            }

            else -> {
                // The copy keeps every other state field and clears both callbacks to null.
                val state = p1 as ObbeTixModelState
                // Here arguments must be ObbeTixArguments, or the cast throws. The selected
                // category comes from its categoryId.
                state.copy(
                    scrollToCategoriesAppBar = true,
                    selectedCategoryIdValue =
                        (arguments as ObbeTixArguments).categoryId,
                    onBackAction = null,
                    onActivatedCouponClick = null,
                )
            }
        }
    }
}
