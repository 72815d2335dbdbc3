/*
 * Bundles several one-argument callbacks into one function type, and the selector fixed at
 * construction decides which branch every call takes. Branches 0, 1 and 3 take a String and return
 * Unit, and branch 0 also logs a debug line. Branch 2 turns an ad serve result into a map of
 * placements. Any other selector registers the deals view models as Koin factories on the module
 * it is given. Each branch casts its argument, so the selector and the argument type must match.
 */
package app.lambdas2

import app.componentlibrary.koin.ScreenViewModelFactory
import app.componentlibrary.koin.ShareSheetCategoriesViewModelFactory
import com.caltano.platform.data.ads.ext.toSwiftlyAdPlacements
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModelAndroid
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsViewModelAndroid
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModelAndroid
import com.caltano.platform.feature.deals.presentation.home.DealsHomeViewModelAndroid
import com.caltano.platform.feature.deals.presentation.restricted.DealsHomeRestrictedViewModelAndroid
import com.caltano.platform.swiftlyservice.ads.model.AdServeOutput
import com.caltano.platform.util.logger
import deals.di.DealsCategoriesViewModelFactory
import deals.di.DealsHomeRestrictedViewModelFactory
import deals.di.DealsHomeViewModelFactory
import deals.di.DealsListViewModelFactory
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/** Several callbacks in one class; [selector] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class DealsModuleLambda(@JvmField val selector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Any selector outside 0 to 3, negatives included, falls through to the module branch.
        return when (selector) {
            0 -> {
                // Throws if the argument is not a String, null included; the value itself is never
                // used.
                p1 as String
                logger.d("did tap")
                Unit
            }
            1 -> {
                // The toggle tile's default change handler: it ignores the id.
                p1 as String
                Unit
            }
            2 -> {
                // associateBy keeps only the last placement for a repeated key, so when several
                // placements map to the empty key, only the final one remains.
                val adServeOutput = p1 as AdServeOutput
                // Placements keyed by their ad's placement id, or "" when there is none
                adServeOutput.toSwiftlyAdPlacements().associateBy { placement ->
                    (placement as? SwiftlyAdPlacement.SwiftlyAd)?.adData?.placementId ?: ""
                }
            }
            3 -> {
                p1 as String
                Unit
            }
            else -> {
                val module = p1 as Module
                // Each factory definition builds a new instance on every request instead of
                // sharing one.
                module.factory<DealsHomeViewModelAndroid>(definition = DealsHomeViewModelFactory())
                module.factory<DealsHomeRestrictedViewModelAndroid>(definition = DealsHomeRestrictedViewModelFactory())
                module.factory<DealsListViewModelAndroid>(definition = DealsListViewModelFactory())
                module.factory<DealsCategoriesViewModelAndroid>(definition = DealsCategoriesViewModelFactory())
                // The cast is unchecked under the class-level suppression, so the compiler does
                // not confirm that the factory yields this type.
                module.factory<DealDetailsViewModelAndroid>(definition = ScreenViewModelFactory(1) as Definition<DealDetailsViewModelAndroid>)
                module.factory<DealsCategoriesViewModelAndroid>(definition = ShareSheetCategoriesViewModelFactory(1) as Definition<DealsCategoriesViewModelAndroid>)
                Unit
            }
        }
    }
}
