/*
 * Variant-selected callbacks for the shopping list screen. They clear the tapped offer, pass a
 * string to the style's ignoreTapInit, declare an optional string navigation argument, and, for
 * any other variant, register ad view model factories in a Koin module.
 */
package app.ui.callbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.ads.di.ShopperAdsDefinition
import app.ui.ads.ComposeAdsLambda
import com.caltano.platform.presentation.ads.AndroidAdsViewModel
import com.caltano.platform.presentation.ads.AndroidInterstitialAdViewModel
import com.caltano.platform.ui.componentCore.SwiftlyBalanceCoreStyle
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class ShoppingListModuleLambdas(private val variant: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (variant) {
        // Undoes what OfferStateUpdater sets, so no offer stays marked as tapped.
        0 -> (input as ShoppingListModelState).copy(tappedOfferItem = null)
        1 -> SwiftlyBalanceCoreStyle.Expanded.ignoreTapInit(input as String)
        2 -> {
            val navArgument = input as NavArgumentBuilder
            navArgument.type = NavType.StringType
            // A default value lets navigation omit this argument.
            navArgument.defaultValue = ""
            Unit
        }
        else -> {
            val module = input as Module
            // Registers both ad view models as factories in the root scope.
            module.factory<AndroidAdsViewModel>(
                definition = ComposeAdsLambda(2) as Definition<AndroidAdsViewModel>
            )
            // These casts are unchecked, so a definition that produces the wrong type only fails
            // when Koin creates the instance.
            module.factory<AndroidInterstitialAdViewModel>(
                definition = ShopperAdsDefinition(0) as Definition<AndroidInterstitialAdViewModel>
            )
            Unit
        }
    }
}
