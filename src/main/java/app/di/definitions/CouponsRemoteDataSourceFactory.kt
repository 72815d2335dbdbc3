/*
 * Registers the coupon data sources. The local one comes from CouponsSingleDefinition, which is
 * given the clearables qualifier. The remote one combines DefaultCouponsApi from CouponsApiModule,
 * a date formatter and the app configuration. Both are singletons created on first lookup.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsApi
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.koin.CouponsSingleDefinition
import com.caltano.platform.di.clearablesQualifier
import org.koin.core.definition.Definition
import org.koin.dsl.module

val CouponsRemoteDataSourceModule = module {
    // The qualifier is passed into the definition object and not to single. The local source is
    // therefore bound under its concrete type with no qualifier.
    single<DefaultCouponsLocalDataSource>(definition = CouponsSingleDefinition(clearablesQualifier) as Definition<DefaultCouponsLocalDataSource>)
    single<DefaultCouponsRemoteDataSource> {
        DefaultCouponsRemoteDataSource(
            get<DefaultCouponsApi>(),
            get<MultiplatformDateTimeFormatter>(),
            get<AppConfigurationProvider>()
        )
    }
}
