/*
 * Bundles four transforms chosen by mode: converting a bonus offer display, registering an SDK
 * singleton in a Koin module, binding a string to an SQL statement, and seeding the coupons screen
 * state from its launch arguments. The Koin branch works only by side effect on the module.
 */
package app.loyalty.mapping2

import app.cash.sqldelight.driver.android.AndroidStatement
import app.privivan.di.PrivivanSingleBProvider
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOfferActiveDisplay
import com.caltano.platform.ui.loyalty.coupons.CouponsListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState
import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk
import com.caltano.platform.privivan.di.AndroidPrivivanKoinModuleProvider
import org.koin.core.module.Module

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
class KoinModuleAndCouponsReducer(val captured: Any?, val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                with(captured as DefaultRebatesRemoteDataSource) { (p1 as BonusOfferActiveDisplay).toDomain() }
            1 -> {
                (p1 as Module).single<DefaultAndroidPrivivanSdk>(
                    definition = PrivivanSingleBProvider(captured as AndroidPrivivanKoinModuleProvider)
                )
                Unit
            }
            // Index 0 is the first bind slot, and a null captured value fails the cast to String.
            2 -> (p1 as AndroidStatement).bindString(0, captured as String)
            else -> {
                // wereArgsInitialised marks that these arguments have been applied. The screen
                // attributes become a map from a list of pairs, and a later duplicate key
                // overwrites an earlier one.
                val seed = captured as CouponsListArguments
                val field = seed.headlineTitle
                val dataFetchMode = seed.dataFetchMode
                // Ordering and category ids are read only when the fetch mode is ByState. For any
                // other fetch mode both are null, which clears any earlier selection and category
                // in the copied state.
                val domainSeed = (dataFetchMode as? CouponsListDataFetchMode.ByState)?.orderingId
                val domainSeed2 = (dataFetchMode as? CouponsListDataFetchMode.ByState)?.categoryId
                (p1 as CouponsListModelState).copy(
                    wereArgsInitialised = true,
                    dataFetchMode = dataFetchMode,
                    dataDisplayMode = seed.dataDisplayMode,
                    emptyStateConfig = seed.emptyStateConfig,
                    customHeadlineTitle = field,
                    categoryId = domainSeed2,
                    selectedOrderingId = domainSeed,
                    screenAttributes = seed.screenAttributes.list.toMap(),
                    shouldRefreshOnActive = seed.shouldRefreshOnActive,
                    allCouponsShareStrategy = seed.allCouponsShareStrategy,
                )
            }
        }
}
