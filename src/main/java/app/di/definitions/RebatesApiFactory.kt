package app.di.definitions

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesApi
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersRedeemedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.ClaimRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesClippedRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import org.koin.dsl.module

val RebatesApiModule = module {
    single<DefaultRebatesApi> {
        // Six dependencies are resolved on first use. TaxonomyApi is the same singleton that
        // CouponsApiModule passes to DefaultCouponsApi.
        DefaultRebatesApi(
            get<RebatesActiveRoutesApi>(),
            get<RebatesClippedRoutesApi>(),
            get<BonusOffersActiveRoutesApi>(),
            get<BonusOffersRedeemedRoutesApi>(),
            get<TaxonomyApi>(),
            get<ClaimRoutesApi>()
        )
    }
}
