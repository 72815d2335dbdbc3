/*
 * Binds the coupon route API through a definition object, then builds DefaultCouponsApi from it
 * and the TaxonomyApi bound in TaxonomyApiModule.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsApi
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyCouponRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import org.koin.core.definition.Definition
import org.koin.dsl.module

val CouponsApiModule = module {
    // Because of generic erasure, the cast checks only that the object is a function. The type of
    // the object it returns is checked only where it is resolved.
    single<LoyaltyCouponRoutesApi>(definition = LoyaltyTelemetryDefinitions(0) as Definition<LoyaltyCouponRoutesApi>)
    single<DefaultCouponsApi> {
        DefaultCouponsApi(
            get<TaxonomyApi>(),
            get<LoyaltyCouponRoutesApi>()
        )
    }
}
