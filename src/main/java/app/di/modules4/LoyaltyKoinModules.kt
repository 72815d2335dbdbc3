/*
 * Fills a Koin Module with dependency definitions, or does a small action on a String, depending
 * on the integer variant fixed when the object is built. The object is itself a one-argument
 * function, so it can be passed wherever such a function is accepted, and its work runs only when
 * invoke is called with the input. Variant 0 and every variant other than 1 and 2 cast the input
 * to Module and register factories, which build a new instance on each resolution, and singles,
 * which share one instance. Most definitions are shared definition classes built with an integer
 * argument and cast to Definition of the bound type, so one class such as RewardsFactory serves
 * different bound types with different arguments. The secondary constructor always yields variant
 * 3, which takes the presentation-binding branch.
 */
package app.di.modules4

import app.di.definitions2.FeatureKoinDefinitions
import app.di.definitions2.NavigationAndCpgOfferDefinition
import app.di.definitions2.ShoppingListItemsAndRebatesDefinition
import app.di.definitions2.StoreAndShoppingListDefinition
import app.di.definitions2.StoreAndWidgetKoinDefinitions
import app.di.definitions2.ViewModelAndRepositoryDefinition
import app.di.definitions2.cpgOffersListViewModelDefinition
import app.di.definitions2.phoneKeyTileViewModelDefinition
import app.di.factories.CategoryItemListAndObbeTixDefinition
import app.di.factories.CategoryMenuAndChallengeWidgetDefinition
import app.di.factories.CategoryPreviewAndCouponDetailsFactory
import app.di.factories.CategoryAndChallengeViewModelFactory
import app.di.factories.CategoryItemListAndChallengeCompositeDefinition
import app.di.factories.CategoryViewModelFactory
import app.di.factories.SearchHistoryCouponsFactory
import app.di.factories.ProductAndCouponsViewModelFactory
import app.di.factories.ProductDetailsAndChallengeListDefinition
import app.di.factories.SearchAndChallengeDetailsDefinition
import app.di.factories.SearchAndCouponsMenuFactory
import app.di.factories.SearchRewardsViewModelFactory
import app.di3.ScopedRepositoryFactory
import app.lambdas2.ComponentFactoryFunction2
import app.storelocator.defaultRebatesListCompositeWidgetViewModelFactory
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
import com.caltano.platform.ui.loyalty.koin.DeeplinksChallengesHandlerSingle
import com.caltano.platform.ui.loyalty.koin.DeeplinksCouponHandlerSingle
import com.caltano.platform.ui.loyalty.koin.DeeplinksLoyaltyHandlerSingle
import com.caltano.platform.ui.loyalty.koin.NavigationWalletHandlerSingle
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
import org.koin.core.definition.Definition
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
     * Delegates to this(3), and 3 matches none of 0, 1 or 2, so an object built this way always
     * registers the loyalty presentation bindings in the else branch. The provider argument is not
     * stored or read.
     */
    constructor(
        androidLoyaltyPresentationKoinModuleProvider: AndroidLoyaltyPresentationKoinModuleProvider,
    ) : this(3)

    /**
     * The input type depends on the variant: a Module for 0 and the else branch, a String for 1
     * and 2. Any other input, including null, fails the cast with a ClassCastException before any
     * work is done. Every branch returns Unit, so callers get no result value.
     */
    override fun invoke(input: Any?): Any? =
        when (variant) {
            0 -> {
                // Casting first means a wrong input fails before any definition is added, so the
                // module is never left with only part of the set.
                val module = input as Module
                // The casts to Definition<T> are unchecked on T because generics are erased at
                // runtime. If a definition yields the wrong kind of object, nothing fails here;
                // the error appears only where the resolved instance is used as T.
                module.factory<Formatters>(definition = ChallengesFactory(0) as Definition<Formatters>)
                module.factory<ViewModelDependencies>(definition = CouponFactory(0) as Definition<ViewModelDependencies>)
                module.factory<DefaultSampleViewModel>(definition = RewardsFactory(0) as Definition<DefaultSampleViewModel>)
                // DefaultSampleInteractor and ViewModelProvider are singles, so every resolution
                // in one Koin container gets the same instance. The three bindings above are
                // factories and give a fresh object on each get.
                module.single<DefaultSampleInteractor>(definition = WalletFactory(0) as Definition<DefaultSampleInteractor>)
                module.single<ViewModelProvider>(definition = ServiceDefinitions(0) as Definition<ViewModelProvider>)
                // None of the five types bound in this branch is bound again in the else branch,
                // so both branches can be applied to the same module without one definition
                // replacing another.
                Unit
            }

            // Variant 1 is the Interstitial's default onCompleteEvent: it takes the campaign id and
            // does nothing. A non-String input throws.
            1 -> { input as String; Unit }

            // The cast comes before the log call, so a null or non-String input throws and nothing
            // is written to the log.
            2 -> {
                val message = input as String
                logger.i(message)
                Unit
            }

            else -> {
                // Everything below is registered on this one module, in order. Apart from the four
                // BaseNavigationRouter factories, each bound type appears once in this branch.
                val module = input as Module
                // phoneKeyTileViewModelDefinition is a ready-made definition value, not a new
                // object per call, so every module filled by this branch shares the same
                // definition instance.
                module.factory<PhoneKeyTileViewModel>(definition = phoneKeyTileViewModelDefinition)

                // Navigation context handlers, created eagerly so they join their set
                module.single<WalletNavigationContextHandler>(
                    createdAtStart = true,
                    definition = NavigationWalletHandlerSingle(navigationContextHandlersQualifier),
                )

                // Koin keys a definition by its type plus its qualifier. The four distinct
                // qualifiers keep these four BaseNavigationRouter factories apart, and a caller
                // must give the matching qualifier, for example walletNavigationRouterQualifier,
                // to get the wallet router. This one needs no cast because
                // WalletNavigationRouterFactory is already typed.
                module.factory<BaseNavigationRouter>(
                    qualifier = walletNavigationRouterQualifier,
                    definition = WalletNavigationRouterFactory(),
                )

                // ChallengesFactory got 0 in variant 0 and gets 2 here. Both times the bound type
                // comes only from the type argument and the cast, so the argument and the type
                // must be changed together.
                module.factory<BaseNavigationRouter>(
                    qualifier = challengesNavigationRouterQualifier,
                    definition = ChallengesFactory(2) as Definition<BaseNavigationRouter>,
                )

                // Same pattern as the line above: CouponFactory with 2 produces a router here,
                // while CouponFactory with 0 backs ViewModelDependencies in variant 0.
                module.factory<BaseNavigationRouter>(
                    qualifier = couponsNavigationRouterQualifier,
                    definition = CouponFactory(2) as Definition<BaseNavigationRouter>,
                )

                // RewardsFactory was given 0 in variant 0 and gets 1
                // here. Keep each argument paired with the type it serves.
                module.factory<BaseNavigationRouter>(
                    qualifier = rewardsNavigationRouterQualifier,
                    definition = RewardsFactory(1) as Definition<BaseNavigationRouter>,
                )

                // Deeplink routing handlers, created eagerly so they join their set
                module.single<LoyaltyTordaTecHandler>(
                    createdAtStart = true,
                    definition = DeeplinksLoyaltyHandlerSingle(tordaTecHandlerQualifier),
                )

                // All three deeplink handlers pass tordaTecHandlerQualifier. A handler given a
                // different qualifier would not land in the same set.
                module.single<CouponHomeTordaTecHandler>(
                    createdAtStart = true,
                    definition = DeeplinksCouponHandlerSingle(tordaTecHandlerQualifier),
                )

                // With createdAtStart the handler is built when Koin starts, not on first request.
                // An error in its construction therefore shows up at startup, and the handler
                // exists even if no code ever asks for it by type.
                module.single<ChallengesHomeTordaTecHandler>(
                    createdAtStart = true,
                    definition = DeeplinksChallengesHandlerSingle(tordaTecHandlerQualifier),
                )

                // WalletFactory with 0 backs the DefaultSampleInteractor single in variant 0. With
                // 1 it is a factory, so each resolution builds a new WalletCompositeViewModel.
                module.factory<WalletCompositeViewModel>(definition = WalletFactory(1) as Definition<WalletCompositeViewModel>)

                // ServiceDefinitions got 0 for ViewModelProvider in variant 0
                // and gets 2 here for WalletViewModel.
                module.factory<WalletViewModel>(definition = ServiceDefinitions(2) as Definition<WalletViewModel>)

                // Several definition classes below, such as this one and the next, carry two
                // subjects in their names. The argument picks what they produce, and here 0 is
                // bound to a view model.
                module.factory<WalletV2ViewModel>(definition = WalletV2AndRewardsRepositoryDefinition(0) as Definition<WalletV2ViewModel>)

                module.factory<WalletAboutViewModel>(definition = WalletAboutAndNearbyStoresInteractorDefinition(0) as Definition<WalletAboutViewModel>)

                module.factory<RewardListViewModel>(definition = ViewModelAndRepositoryDefinition(2) as Definition<RewardListViewModel>)

                module.factory<RewardListCompositeViewModel>(definition = RewardListCompositeDefinition() as Definition<RewardListCompositeViewModel>)

                module.factory<RewardsHistoryViewModel>(definition = SearchRewardsViewModelFactory(2) as Definition<RewardsHistoryViewModel>)

                // RewardDetailsViewModelFactory is passed without a cast, so its product type is
                // checked at compile time. Its sibling RewardDetailsCompositeViewModel relies on
                // an unchecked cast.
                module.factory<RewardDetailsViewModel>(definition = RewardDetailsViewModelFactory())

                // The bound type comes from the type argument, not from the definition class name.
                // ScopedRepositoryFactory with 1 is registered here as
                // RewardDetailsCompositeViewModel.
                module.factory<RewardDetailsCompositeViewModel>(definition = ScopedRepositoryFactory(1) as Definition<RewardDetailsCompositeViewModel>)

                module.factory<RewardPointsHistoryViewModel>(definition = ScopedPointsOrPermissionsFactory(0) as Definition<RewardPointsHistoryViewModel>)

                // ComponentFactoryFunction2 is a general function object from the lambdas package.
                // The argument 1 and the cast are the only things that tie it to
                // RewardPointsHistoryDetailsViewModel.
                module.factory<RewardPointsHistoryDetailsViewModel>(definition = ComponentFactoryFunction2(1) as Definition<RewardPointsHistoryDetailsViewModel>)

                // Like the wallet router, this factory needs no cast, so a change in its product
                // type fails the build instead of a later use.
                module.factory<BalanceSummaryWidgetCompositeViewModel>(
                    definition = BalanceSummaryWidgetCompositeViewModelFactory(),
                )

                // The coupon-side bindings from here to the screen view model each pair a
                // definition class with one argument. Reusing a class with another argument
                // elsewhere gives a different product, so copy the argument together with the
                // class.
                module.factory<CouponsListViewModel>(definition = ProductAndCouponsViewModelFactory(2) as Definition<CouponsListViewModel>)

                module.factory<CouponDetailsViewModel>(definition = CategoryPreviewAndCouponDetailsFactory(2) as Definition<CouponDetailsViewModel>)

                module.factory<ObbeTixViewModel>(definition = CategoryItemListAndObbeTixDefinition(1) as Definition<ObbeTixViewModel>)

                module.factory<ObbeTixCompositeViewModel>(definition = CategoryViewModelFactory(1) as Definition<ObbeTixCompositeViewModel>)

                module.factory<CouponsCategoryMenuViewModel>(definition = SearchAndCouponsMenuFactory(1) as Definition<CouponsCategoryMenuViewModel>)

                module.factory<CouponsAndRebatesListViewModel>(definition = SearchHistoryCouponsFactory(1) as Definition<CouponsAndRebatesListViewModel>)

                // CouponsAndRebatesScreenCompositeDefinition takes no argument but is still cast,
                // so its product type is not checked at compile time.
                module.factory<CouponsAndRebatesListScreenViewModel>(
                    definition = CouponsAndRebatesScreenCompositeDefinition() as Definition<CouponsAndRebatesListScreenViewModel>,
                )

                // The three rebate definitions below all get 3, but they are different classes.
                // The shared number does not mean they build the same thing.
                module.factory<RebatesListViewModel>(definition = ShoppingListItemsAndRebatesDefinition(3) as Definition<RebatesListViewModel>)

                module.factory<RebatesListCompositeViewModel>(definition = FeatureKoinDefinitions(3) as Definition<RebatesListCompositeViewModel>)

                module.factory<RebatesWidgetViewModel>(definition = StoreAndWidgetKoinDefinitions(3) as Definition<RebatesWidgetViewModel>)

                // Like phoneKeyTileViewModelDefinition, this is a shared top-level definition
                // value, not a new object per call.
                module.factory<RebatesListCompositeWidgetViewModel>(definition = defaultRebatesListCompositeWidgetViewModelFactory)

                // The challenge bindings from here to the details composite use definition classes
                // whose names also mention product, category or search. Only the cast and the
                // argument decide that they yield challenge view models.
                module.factory<ChallengeListViewModel>(definition = ProductDetailsAndChallengeListDefinition(2) as Definition<ChallengeListViewModel>)

                module.factory<ChallengeListCompositeViewModel>(definition = CategoryItemListAndChallengeCompositeDefinition(1) as Definition<ChallengeListCompositeViewModel>)

                module.factory<ChallengesListWidgetCompositeViewModel>(
                    definition = CategoryMenuAndChallengeWidgetDefinition(1) as Definition<ChallengesListWidgetCompositeViewModel>,
                )

                module.factory<ChallengeDetailsViewModel>(definition = SearchAndChallengeDetailsDefinition(1) as Definition<ChallengeDetailsViewModel>)

                module.factory<ChallengeDetailsCompositeViewModel>(definition = CategoryAndChallengeViewModelFactory(1) as Definition<ChallengeDetailsCompositeViewModel>)

                module.factory<BraleVoViewModel>(definition = BraleVoAndNearbyStoresRepositoryDefinition(0) as Definition<BraleVoViewModel>)

                // cpgOffersListViewModelDefinition is a shared value, while the details binding
                // below uses a class built with 2.
                module.factory<CpgOffersListViewModel>(definition = cpgOffersListViewModelDefinition)

                module.factory<CpgOfferDetailsViewModel>(definition = NavigationAndCpgOfferDefinition(2) as Definition<CpgOfferDetailsViewModel>)

                module.factory<CpgOffersListCompositeWidgetViewModel>(definition = StoreAndShoppingListDefinition(3) as Definition<CpgOffersListCompositeWidgetViewModel>)
                // The module is changed in place and Unit is returned. A caller that needs the
                // registrations uses the module it passed in, after invoke has returned.
                Unit
            }
        }
}
