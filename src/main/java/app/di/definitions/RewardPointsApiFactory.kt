/*
 * Registers the reward and wallet route APIs and three APIs built on top of them:
 * DefaultWalletApi, DefaultRewardsApi and DefaultRewardPointsApi. Five of the six route APIs come
 * from definition objects cast to Koin definitions. RewardsExpiredRoutesApi is built inline on the
 * shopper-account requester. NearbyStoresApiModule also consumes the RewardsRoutesApi bound here.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsApi
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi
import org.koin.core.definition.Definition
import com.caltano.platform.data.loyalty.rewards.DefaultRewardsApi
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsConsumedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsExpiredRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsIssuedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRedeemRoutesApi
import com.caltano.platform.data.loyalty.wallet.DefaultWalletApi
import org.koin.dsl.module

val RewardPointsApiModule = module {
    single<RewardsRoutesApi>(definition = RewardsApiFactories(0) as Definition<RewardsRoutesApi>)
    single<LoyaltyWalletRoutesApi>(definition = LoyaltyWalletDefinitions(0) as Definition<LoyaltyWalletRoutesApi>)
    single<RewardsIssuedRoutesApi>(definition = IssuedRewardsApiFactories(0) as Definition<RewardsIssuedRoutesApi>)
    single<RewardsConsumedRoutesApi>(definition = ConsumedRoutesApiFactory(0) as Definition<RewardsConsumedRoutesApi>)
    single<RewardsExpiredRoutesApi> { RewardsExpiredRoutesApi(get(shopperAccountAuthorizedRequesterQualifier), get(), false, get(), null, true) }
    single<RewardsRedeemRoutesApi>(definition = RedeemApiFactories(0) as Definition<RewardsRedeemRoutesApi>)
    // Bound under DefaultWalletApi. Whatever CashbackAdsDefinitions(0) returns is cast to that
    // type only when it is resolved.
    single<DefaultWalletApi>(definition = CashbackAdsDefinitions(0) as Definition<DefaultWalletApi>)
    // All six arguments resolve by the constructor's parameter types, so each of those types needs
    // a binding in a loaded module.
    single<DefaultRewardsApi> { DefaultRewardsApi(get(), get(), get(), get(), get(), get()) }
    // Reads only the rewards and wallet route APIs, each fetched by its explicit type.
    single<DefaultRewardPointsApi> {
        DefaultRewardPointsApi(
            get<RewardsRoutesApi>(),
            get<LoyaltyWalletRoutesApi>()
        )
    }
}
