/*
 * Assembles DefaultRebatesApi from five loyalty route APIs and the TaxonomyApi from
 * TaxonomyApiModule. Three of the route APIs come from definition objects cast to Koin
 * definitions. The other two are built inline with the shopper-account requester and positional
 * arguments. All are singletons, resolved when DefaultRebatesApi is first requested.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesApi
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersRedeemedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.ClaimRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesClippedRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import org.koin.core.definition.Definition
import org.koin.dsl.module

val RebatesApiModule = module {
    // StoreStateNameRemoteDataSourceModule also resolves RebatesActiveRoutesApi, so it shares this
    // one instance.
    single<RebatesActiveRoutesApi>(definition = RebatesActiveDefinitions(0) as Definition<RebatesActiveRoutesApi>)
    single<RebatesClippedRoutesApi>(definition = RebatesConfigDefinitions(0) as Definition<RebatesClippedRoutesApi>)
    single<ClaimRoutesApi>(definition = ClaimCashoutDefinitions(0) as Definition<ClaimRoutesApi>)
    // Follows the same argument pattern as ChallengesRoutesApi: only the requester is qualified,
    // and the rest resolve by parameter type.
    single<BonusOffersActiveRoutesApi> { BonusOffersActiveRoutesApi(get(shopperAccountAuthorizedRequesterQualifier), get(), false, get(), null, true) }
    single<BonusOffersRedeemedRoutesApi> { BonusOffersRedeemedRoutesApi(get(shopperAccountAuthorizedRequesterQualifier), get(), false, get(), null, true) }
    single<DefaultRebatesApi> {
        // The argument order must match the constructor. Each get resolves by the explicit type it
        // names.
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
