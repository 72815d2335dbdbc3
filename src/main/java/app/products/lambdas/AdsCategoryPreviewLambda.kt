/*
 * Copies a value read from the captured source into a screen state: case 0 takes an ad placement
 * for the category preview, and any other id sets the deals home's cashback key tile flag.
 */
package app.products.lambdas

import com.caltano.platform.feature.deals.presentation.home.DealsHomeModelState
import com.caltano.platform.feature.deals.presentation.home.DefaultDealsHomeViewModel
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewModelState
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.presentation.ads.AdsViewState

class AdsCategoryPreviewLambda(
    val source: Any?,
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // For any id but 0, the flag takes showChallengesKeyTile from the challenges
        // configuration, and the provider must be an AppConfigurationProviderImpl or the cast
        // throws.
        return when(id) {
            0 -> {
                (p1 as CategoryPreviewModelState).copy(
                    adPlacementViewState = (source as AdsViewState).adPlacementViewState)
            }
            else -> {
                (p1 as DealsHomeModelState).copy(
                    shouldShowCashbackKeyTile =
                        (((source as DefaultDealsHomeViewModel).configuration.appConfigurationProvider as AppConfigurationProviderImpl)
                            .loyaltyConfiguration.challengesConfiguration.showChallengesKeyTile)
                )
            }
        }
    }
}
