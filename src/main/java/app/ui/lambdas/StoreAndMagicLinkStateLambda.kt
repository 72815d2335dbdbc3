/*
 * Picks one of five actions by variant: hiding a details loading indicator, marking a store as
 * being set, mapping a String to a featured card state, typing a nav argument as String, or, for
 * any value above 3 or below 0, turning on the magic link loading flag.
 */
package app.ui.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsModelState
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState

class StoreAndMagicLinkStateLambda(
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> (p1 as AgeVerificationDetailsModelState).copy(
                shouldShowLoadingIndicator = false,
            )
            1 -> (p1 as StoreDetailsModelStateV2).copy(
                settingStore = true,
            )
            2 -> SwiftlyFeaturedCardViewState.fromText(p1 as String)
            // This branch returns Unit because it changes the builder in place.
            3 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            else -> (p1 as FirebaseMagicLinkLoginViewModelState).copy(
                isLoading = true,
            )
        }
}
