package app.di.modules4

import app.di.definitions2.CpgOfferDetailsDefinitions
import app.di.definitions2.CpgOffersListDefinitions
import app.di.definitions2.CpgOffersWidgetDefinitions
import app.di.definitions2.PhoneKeyTileDefinitions
import app.di.definitions2.RebatesCompositeDefinitions
import app.di.definitions2.RebatesListDefinitions
import app.di.definitions2.RebatesWidgetDefinitions
import app.di.definitions2.SearchAndRewardFactories
import app.di.factories.CategoryItemListAndObbeTixDefinition
import app.di.factories.CategoryMenuAndChallengeWidgetDefinition
import app.di.factories.CategoryPreviewAndCouponDetailsFactory
import app.di.factories.ChallengeDetailsCompositeDefinition
import app.di.factories.ChallengeListCompositeDefinition
import app.di.factories.ObbeTixCompositeDefinition
import app.di.factories.CouponsAndRebatesListDefinition
import app.di.factories.CouponsListDefinition
import app.di.factories.ProductDetailsAndChallengeListDefinition
import app.di.factories.SearchAndChallengeDetailsDefinition
import app.di.factories.SearchAndCouponsMenuFactory
import app.di.factories.SearchRewardsViewModelFactory
import app.di.rebates.RebatesWidgetCompositeDefinitions
import app.di.rewards.RewardDetailsCompositeDefinitions
import app.di3.ScopedRepositoryFactory
import app.di7.BalanceSummaryWidgetCompositeViewModelFactory
import app.di7.CouponsAndRebatesScreenCompositeDefinition
import app.di7.BraleVoAndNearbyStoresRepositoryDefinition
import app.di7.RewardDetailsViewModelFactory
import app.di7.RewardListCompositeDefinition
import app.di7.ScopedPointsOrPermissionsFactory
import app.di7.WalletAboutAndNearbyStoresInteractorDefinition
import app.di7.WalletNavigationRouterFactory
import app.di7.WalletV2AndRewardsRepositoryDefinition
import com.caltano.platform.di.challengesNavigationRouterQualifier
import com.caltano.platform.di.couponsNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.rewardsNavigationRouterQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.di.walletNavigationRouterQualifier
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.mvi.sample.DefaultSampleInteractor
import com.caltano.platform.framework.mvi.sample.DefaultSampleViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListViewModel
import com.caltano.platform.ui.loyalty.challenges.navigation.ChallengesHomeTordaTecHandler
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.ChallengesListWidgetCompositeViewModel
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixCompositeViewModel
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixViewModel
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsViewModel
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuViewModel
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferDetailsViewModel
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListViewModel
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetViewModel
import com.caltano.platform.ui.loyalty.koin.AndroidLoyaltyPresentationKoinModuleProvider
import com.caltano.platform.ui.loyalty.koin.DeeplinksIntoSetSingle1
import com.caltano.platform.ui.loyalty.koin.DeeplinksIntoSetSingle2
import com.caltano.platform.ui.loyalty.koin.DeeplinksIntoSetSingle3
import com.caltano.platform.ui.loyalty.koin.NavigationIntoSetSingle1
import com.caltano.platform.ui.loyalty.navigation.LoyaltyTordaTecHandler
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.composite.RebatesListCompositeViewModel
import com.caltano.platform.ui.loyalty.rebates.widget.RebatesWidgetViewModel
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetViewModel
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsViewModel
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletV2ViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletViewModel
import com.caltano.platform.ui.loyalty.wallet.about.WalletAboutViewModel
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContextHandler
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponHomeTordaTecHandler
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.logger
import org.koin.core.module.Module

/**
 * Koin setup and helper lambdas, selected by [variant]:
 * 0 registers the core MVI bindings, 1 builds an interstitial ad placement,
 * 2 logs an info message, anything else registers the loyalty presentation bindings.
 */
class LoyaltyKoinModules(
    @JvmField val variant: Int,
) : Function1<Any?, Any?> {

    /**
     * This constructor always selects variant 3, so invoke takes the else branch and registers the
     * loyalty presentation bindings.
     */
    constructor(
        androidLoyaltyPresentationKoinModuleProvider: AndroidLoyaltyPresentationKoinModuleProvider,
    ) : this(3)

    /**
     * The input is cast to the type the variant expects, and a mismatched input throws
     * ClassCastException. Only variant 1 returns a value that callers can use. The other branches
     * return Unit.
     */
    override fun invoke(input: Any?): Any? =
        when (variant) {
            0 -> {
                // Variant 0 must receive a Koin Module. Any other input fails here before anything
                // is registered.
                val module = input as Module
                // The same definition class is passed 0 here and 2 for the challenges router
                // below. The argument has to stay matched to the type it is registered for, or
                // lookups get the wrong object.
                module.factory<Formatters>(definition = FormattersAndChallengesRouterDefinition(0))
                module.factory<ViewModelDependencies>(definition = DependenciesAndCouponsRouterDefinition(0))
                module.factory<DefaultSampleViewModel>(definition = SampleViewModelAndRewardsRouterDefinition(0))
                // The interactor and the ViewModelProvider are singles, so one instance is shared
                // by everything that resolves them from this Koin application. The three factories
                // above build a new instance on each lookup.
                module.single<DefaultSampleInteractor>(definition = SampleInteractorAndWalletCompositeDefinition(0))
                module.single<ViewModelProvider>(definition = ViewModelProviderAndWalletDefinition(0))
                // Unit is returned explicitly so this registration branch has the same result type
                // as the log branch.
                Unit
            }

            // The result of fromString is the return value of invoke. A non-String input throws
            // before parsing.
            1 -> SwiftlyAdPlacementViewState.Interstitial.fromString(input as String)

            2 -> {
                val message = input as String
                // Variant 2 logs the string at info level and returns nothing.
                logger.i(message)
                Unit
            }

            else -> {
                // Every variant other than 0, 1 and 2 lands here, including negative values.
                val module = input as Module
                module.factory<PhoneKeyTileViewModel>(definition = PhoneKeyTileDefinitions(2))

                // Navigation context handlers, created eagerly so they join their set
                module.single<WalletNavigationContextHandler>(
                    createdAtStart = true,
                    definition = NavigationIntoSetSingle1(navigationContextHandlersQualifier),
                )

                // These four routers share the BaseNavigationRouter type, so each qualifier is the
                // only thing that tells them apart on lookup. Dropping or reusing a qualifier
                // makes two definitions share one key.
                module.factory<BaseNavigationRouter>(
                    qualifier = walletNavigationRouterQualifier,
                    definition = WalletNavigationRouterFactory(),
                )

                module.factory<BaseNavigationRouter>(
                    qualifier = challengesNavigationRouterQualifier,
                    definition = FormattersAndChallengesRouterDefinition(2),
                )

                module.factory<BaseNavigationRouter>(
                    qualifier = couponsNavigationRouterQualifier,
                    definition = DependenciesAndCouponsRouterDefinition(2),
                )

                // SampleViewModelAndRewardsRouterDefinition was given 0 in variant 0 and gets 1
                // here. Keep each argument paired with the type it serves.
                module.factory<BaseNavigationRouter>(
                    qualifier = rewardsNavigationRouterQualifier,
                    definition = SampleViewModelAndRewardsRouterDefinition(1),
                )

                // Deeplink routing handlers, created eagerly so they join their set
                module.single<LoyaltyTordaTecHandler>(
                    createdAtStart = true,
                    definition = DeeplinksIntoSetSingle1(tordaTecHandlerQualifier),
                )

                // All three deeplink handlers pass tordaTecHandlerQualifier. A handler given a
                // different qualifier would not land in the same set.
                module.single<CouponHomeTordaTecHandler>(
                    createdAtStart = true,
                    definition = DeeplinksIntoSetSingle2(tordaTecHandlerQualifier),
                )

                // Because createdAtStart is set, this handler is built when Koin starts. Its own
                // dependencies must therefore be resolvable at startup, not only when the first
                // screen opens.
                module.single<ChallengesHomeTordaTecHandler>(
                    createdAtStart = true,
                    definition = DeeplinksIntoSetSingle3(tordaTecHandlerQualifier),
                )

                // Each screen ViewModel from here down is a factory. Every resolve returns a fresh
                // instance, so no state carries over between screens.
                module.factory<WalletCompositeViewModel>(definition = SampleInteractorAndWalletCompositeDefinition(1))

                // ViewModelProviderAndWalletDefinition got 0 for ViewModelProvider in variant 0
                // and gets 2 here for WalletViewModel.
                module.factory<WalletViewModel>(definition = ViewModelProviderAndWalletDefinition(2))

                module.factory<WalletV2ViewModel>(definition = WalletV2AndRewardsRepositoryDefinition(0))

                module.factory<WalletAboutViewModel>(definition = WalletAboutAndNearbyStoresInteractorDefinition(0))

                module.factory<RewardListViewModel>(definition = SearchAndRewardFactories(2))

                module.factory<RewardListCompositeViewModel>(definition = RewardListCompositeDefinition())

                module.factory<RewardsHistoryViewModel>(definition = SearchRewardsViewModelFactory(2))

                module.factory<RewardDetailsViewModel>(definition = RewardDetailsViewModelFactory())

                module.factory<RewardDetailsCompositeViewModel>(definition = RewardDetailsCompositeDefinitions(1))

                module.factory<RewardPointsHistoryViewModel>(definition = ScopedPointsOrPermissionsFactory(0))

                module.factory<RewardPointsHistoryDetailsViewModel>(definition = ScopedRepositoryFactory(1))

                module.factory<BalanceSummaryWidgetCompositeViewModel>(
                    definition = BalanceSummaryWidgetCompositeViewModelFactory(),
                )

                module.factory<CouponsListViewModel>(definition = CouponsListDefinition(2))

                module.factory<CouponDetailsViewModel>(definition = CategoryPreviewAndCouponDetailsFactory(2))

                module.factory<ObbeTixViewModel>(definition = CategoryItemListAndObbeTixDefinition(1))

                module.factory<ObbeTixCompositeViewModel>(definition = ObbeTixCompositeDefinition(1))

                module.factory<CouponsCategoryMenuViewModel>(definition = SearchAndCouponsMenuFactory(1))

                module.factory<CouponsAndRebatesListViewModel>(definition = CouponsAndRebatesListDefinition(1))

                module.factory<CouponsAndRebatesListScreenViewModel>(
                    definition = CouponsAndRebatesScreenCompositeDefinition(),
                )

                module.factory<RebatesListViewModel>(definition = RebatesListDefinitions(3))

                module.factory<RebatesListCompositeViewModel>(definition = RebatesCompositeDefinitions(3))

                module.factory<RebatesWidgetViewModel>(definition = RebatesWidgetDefinitions(3))

                module.factory<RebatesListCompositeWidgetViewModel>(definition = RebatesWidgetCompositeDefinitions(2))

                module.factory<ChallengeListViewModel>(definition = ProductDetailsAndChallengeListDefinition(2))

                module.factory<ChallengeListCompositeViewModel>(definition = ChallengeListCompositeDefinition(1))

                module.factory<ChallengesListWidgetCompositeViewModel>(
                    definition = CategoryMenuAndChallengeWidgetDefinition(1),
                )

                module.factory<ChallengeDetailsViewModel>(definition = SearchAndChallengeDetailsDefinition(1))

                module.factory<ChallengeDetailsCompositeViewModel>(definition = ChallengeDetailsCompositeDefinition(1))

                module.factory<BraleVoViewModel>(definition = BraleVoAndNearbyStoresRepositoryDefinition(0))

                module.factory<CpgOffersListViewModel>(definition = CpgOffersListDefinitions(1))

                module.factory<CpgOfferDetailsViewModel>(definition = CpgOfferDetailsDefinitions(2))

                module.factory<CpgOffersListCompositeWidgetViewModel>(definition = CpgOffersWidgetDefinitions(3))
                // The registration branch returns Unit, matching variant 0.
                Unit
            }
        }
}
