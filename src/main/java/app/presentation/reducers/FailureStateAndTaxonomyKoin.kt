/*
 * Collects one-argument actions selected by caseIndex. Two cases update screen state: a coupon
 * failure and a LordaRel verifying reset. Two cases only check the argument's type and return
 * Unit. One case makes a navigation argument Boolean. One case fills a Koin module with singletons
 * for the taxonomy repository, API and remote data source. Only the state cases return a new
 * state, and every other case returns Unit. The argument must have the type the case casts to, or
 * the call throws.
 */
package app.presentation.reducers

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRemoteDataSource
import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRepository
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import app.di.taxonomy.TaxonomyRepositoryDefinition
import app.di.taxonomy.TaxonomyApiDefinition
import app.cache.coil.NavigationAndTaxonomyFactory
import org.koin.core.module.Module

// Failure state reducers and taxonomy Koin definition
class FailureStateAndTaxonomyKoin(private val caseIndex: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p1 as FlyerCouponModelState
                // Unlike the failure reducer for the main load, this sets dataLoadState rather
                // than loadState and always uses Error.Server, keeping flyerCoupon and the tags
                // flag as they were.
                state.copy(commonState = state.commonState.copy(dataLoadState = LoadState.Failed, error = Error.Server))
            }
            1 -> {
                // Any other DatabaseError subtype, or null, throws ClassCastException here, and
                // nothing else is done.
                p1 as DatabaseError.DuplicateEntry
                Unit
            }
            2 -> {
                // The caption is discarded: the value is only checked to be a String.
                p1 as String
                Unit
            }

            3 -> {
                // The builder is changed in place and no default value is set, so a route still
                // has to supply this argument.
                val builder = p1 as NavArgumentBuilder
                // The obfuscated NavType.k, read as BoolType (as in CurrentStoreModuleLambda).
                builder.type = NavType.BoolType
                Unit
            }

            4 -> {
                val module = p1 as Module
                // Each singleton is keyed by its type alone, with no qualifier, so another
                // unqualified definition of the same type in this module would compete for the
                // same key.
                module.single<DefaultTaxonomyRepository>(definition = TaxonomyRepositoryDefinition())
                module.single<TaxonomyApi>(definition = TaxonomyApiDefinition())
                // The remote data source is built by case 1 of NavigationAndTaxonomyFactory from
                // the scope and parameters, then cast. If that case yields another type, the cast
                // fails when the singleton is first resolved, not when the module is declared.
                module.single<DefaultTaxonomyRemoteDataSource> { NavigationAndTaxonomyFactory(1)(this, it) as DefaultTaxonomyRemoteDataSource }
                Unit
            }

            else -> {
                val state = p1 as DefaultLordaRelViewModel.LordaRelModelState
                // Only the verifying flag is cleared; every other field keeps its value.
                state.copy(isVerifying = false)
            }
        }
    }
}
