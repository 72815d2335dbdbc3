/*
 * Branches on caseIndex: 0 marks a flyers list state as loading a specific store, and any other
 * index registers the loyalty domain's interactors, repositories and multiplexers in the Koin
 * module it is given. Registrations use two lifetimes: single gives one shared instance per Koin
 * container, and factory gives a fresh instance on each resolution. Most definitions come from
 * shared multi-case definition classes selected by an index and cast to the target type, while the
 * rebates repository and the reward points pair use typed definitions directly.
 */
package app.flyer

import app.coupons.CouponsKoinFactory
import app.di.definitions2.rewardPointsInteractorDefinition
import app.di.definitions2.rewardPointsRepositoryDefinition
import app.di.definitions2.ViewModelAndRepositoryDefinition
import app.di.modules4.ChallengesFactory
import app.di.modules4.CouponFactory
import app.di.modules4.RewardsFactory
import app.di.modules4.ServiceDefinitions
import app.di.modules4.WalletFactory
import app.di7.CouponsAndRebatesMultiplexerDefinition
import app.di7.BraleVoAndNearbyStoresRepositoryDefinition
import app.di7.RebatesListAndInteractorDefinition
import app.di7.WalletAboutAndNearbyStoresInteractorDefinition
import app.di7.WalletV2AndRewardsRepositoryDefinition
import app.lambdas2.CouponModuleLambda
import app.rebates.di.RebatesRepositoryFactory
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesRepository
import com.caltano.platform.domain.loyalty.common.DefaultPhoneInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultAllCouponsByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsRepository
import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresInteractor
import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresRepository
import com.caltano.platform.domain.loyalty.rebates.DefaultAllRebatesByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesRepository
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsRepository
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsRepository
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletRepository
import com.caltano.platform.flyers.presentation.list.FlyersListModelState
import koin.AppKoinDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class LoyaltyDomainModuleInit(
  val caseIndex: Int,
) : (Any?) -> Any? {
  /**
   * The suppression covers the Definition casts below; because generics are erased, these casts
   * only check that the object is a function, so a definition that builds the wrong type would
   * fail later, where the instance is used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val persistentState = p1 as FlyersListModelState
        // This flag is set before the specific store's details arrive; the store detail updater
        // clears it again.
        persistentState.copy(
          isLoadingSpecificStore = true,
        )
      }
      else -> {
        // Registers the loyalty domain interactors and repositories
        val module = p1 as Module
        // The wallet, challenges, phone, nearby stores and reward points interactors are
        // registered with factory, so each injection gets a new instance; their repositories and
        // the other interactors are single.
        module.factory<DefaultWalletInteractor>(definition = RewardsFactory(2) as Definition<DefaultWalletInteractor>)
        module.single<DefaultWalletRepository>(definition = ViewModelAndRepositoryDefinition(3) as Definition<DefaultWalletRepository>)
        // The two multiplexers are singletons, so every consumer shares one instance of each.
        module.single<DefaultAllCouponsByCategoryMultiplexer>(definition = CouponModuleLambda(2) as Definition<DefaultAllCouponsByCategoryMultiplexer>)
        module.single<DefaultCouponsInteractor>(definition = CouponsKoinFactory(3) as Definition<DefaultCouponsInteractor>)
        module.single<DefaultCouponsRepository>(definition = AppKoinDefinition(2) as Definition<DefaultCouponsRepository>)
        module.single<DefaultAllRebatesByCategoryMultiplexer>(definition = CouponsAndRebatesMultiplexerDefinition(1) as Definition<DefaultAllRebatesByCategoryMultiplexer>)
        module.single<DefaultRebatesInteractor>(definition = RebatesListAndInteractorDefinition(1) as Definition<DefaultRebatesInteractor>)
        // RebatesRepositoryFactory is passed without a cast, so its declared type already matches
        // this definition.
        module.single<DefaultRebatesRepository>(definition = RebatesRepositoryFactory())
        module.factory<DefaultChallengesInteractor>(definition = ChallengesFactory(3) as Definition<DefaultChallengesInteractor>)
        module.single<DefaultChallengesRepository>(definition = CouponFactory(3) as Definition<DefaultChallengesRepository>)
        module.single<DefaultRewardsInteractor>(definition = WalletFactory(2) as Definition<DefaultRewardsInteractor>)
        module.factory<DefaultPhoneInteractor>(definition = ServiceDefinitions(3) as Definition<DefaultPhoneInteractor>)
        module.single<DefaultRewardsRepository>(definition = WalletV2AndRewardsRepositoryDefinition(1) as Definition<DefaultRewardsRepository>)
        module.factory<DefaultNearbyStoresInteractor>(definition = WalletAboutAndNearbyStoresInteractorDefinition(1) as Definition<DefaultNearbyStoresInteractor>)
        module.single<DefaultNearbyStoresRepository>(definition = BraleVoAndNearbyStoresRepositoryDefinition(1) as Definition<DefaultNearbyStoresRepository>)
        // These two top-level definitions are also used without casts, so their declared types
        // already fit.
        module.factory<DefaultRewardPointsInteractor>(definition = rewardPointsInteractorDefinition)
        module.single<DefaultRewardPointsRepository>(definition = rewardPointsRepositoryDefinition)
        // Unit signals that this branch's result is the registration side effect, not a new state.
        Unit
      }
    }
  }
}
