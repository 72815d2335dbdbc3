// rootScopeQualifier is internal to Koin; the definitions below spell out its inline factory DSL.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas2

import com.google.mlkit.common.sdkinternal.zzp
import com.caltano.platform.ui.home.AndroidHomePageViewModel
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeDetailsViewModel
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeListViewModel
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengesListCompositeViewModel
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponDetailsViewModel
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponsAndRebatesListScreenViewModel
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponsListViewModel
import com.caltano.platform.ui.loyalty.coupons.category.AndroidObbeTixCompositeViewModel
import com.caltano.platform.ui.loyalty.coupons.menu.AndroidCouponsCategoriesMenuViewModel
import com.caltano.platform.ui.loyalty.rebates.AndroidRebatesListViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardListCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardListViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryDetailsViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardsHistoryViewModel
import com.caltano.platform.ui.loyalty.wallet.AndroidWalletCompositeViewModel
import com.caltano.platform.ui.loyalty.wallet.AndroidWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.about.AndroidWalletAboutViewModel
import com.caltano.platform.util.logger
import app.di7.ChallengeDetailsCompositeFactory
import app.di7.ChallengeDetailsOrForceUpdateFactory
import app.di7.CouponsAndRebatesListViewModelFactory
import app.di7.CouponsAndRebatesMultiplexerDefinition
import app.di7.RebatesListAndInteractorDefinition
import app.di7.RewardListViewModelFactory
import app.di7.RewardPointsHistoryDetailsViewModelFactory
import app.di7.SdkInternalComponentFactory
import app.di7.WalletViewModelFactory
import app.koin.modules.ProductsDefinitionFactory
import app.koin.modules.ServiceDefinitionFactory
import app.koin.definitions.ViewModelDefinition
import app.koin.definitions.ViewModelDefinitions
import app.koin.definitions.WalletDefinitions
import app.coupons.CouponsKoinFactory
import koin.AppKoinDefinition
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Acts as one of three callbacks, chosen by the mode fixed at construction. Mode 0 is a tap
 * handler that only writes a debug log. Mode 1 installs the home page view model into a Koin
 * module. Every other mode installs twenty-one root-scope factory definitions into the module.
 * Each mode casts its single argument to the type it needs and returns Unit, so the caller must
 * pass a String for mode 0 and a Module for the rest.
 */
internal class ViewModelModuleInstaller(
    private val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * The argument is untyped. A wrong type, including null, makes the cast at the start of the
     * chosen branch throw before any side effect, so a bad argument never leaves a half-written
     * log or module.
     */
    override fun invoke(p1: Any?): Any? {
        // Only 0 and 1 are matched explicitly, so negative or large values such as 7 fall through
        // to the bulk registration branch.
        return when (mode) {
            0 -> {
                // The cast only checks the String; its value is never read, and the log message
                // below is fixed and does not include it.
                p1 as String
                // Written at debug level through the shared logger; nothing else in this branch
                // has an effect.
                logger.d("SwiftlyVProductCard 'Visibility' card tapped")
                Unit
            }
            // Registers only the home page view model. It uses the same four steps the else branch
            // repeats for each type: build the definition, wrap it in a BeanDefinition, wrap that
            // in a FactoryInstanceFactory, and index it in the module.
            1 -> {
                // The module is changed in place, and the branch returns Unit rather than the
                // module, so callers see the effect only through the module they passed in.
                val module = p1 as Module
                // Definition is Koin's typealias for a Scope receiver function taking a
                // ParametersHolder, so at runtime the cast checks only that the object is a
                // Function2. The generic result type is erased, so a definition that builds some
                // other type is not caught here and fails only when the instance is requested.
                // ViewModelDefinition also appears in the else branch with argument 1 for the
                // coupons-and-rebates screen view model; the argument is the only difference
                // between the two uses.
                val definition: Definition<AndroidHomePageViewModel> = ViewModelDefinition(0) as Definition<AndroidHomePageViewModel>
                // Kind.Factory makes Koin call the definition afresh on every request instead of
                // caching one instance. The empty secondaryTypes means the view model can be
                // looked up only by its exact class, not by a supertype or interface.
                val beanDefinition: BeanDefinition<AndroidHomePageViewModel> =
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = AndroidHomePageViewModel::class,
                        definition = definition,
                        kind = Kind.Factory,
                        secondaryTypes = emptyList(),
                    )
                // Creating the instance factory does not run the definition. The view model and
                // its dependencies are built only when something resolves
                // AndroidHomePageViewModel, so an unresolvable dependency fails then, not during
                // module setup.
                val instanceFactory: FactoryInstanceFactory<AndroidHomePageViewModel> = FactoryInstanceFactory(beanDefinition)
                // Indexes the factory under a key made from the primary type, no qualifier and the
                // root scope qualifier. Without this call the BeanDefinition exists, but the
                // module never offers it.
                module.indexPrimaryType(instanceFactory)
                // Unit is returned explicitly because invoke's result type is Any? and every
                // branch must produce a value.
                Unit
            }
            else -> {
                // Registers every loyalty view model as a factory in the root scope.
                val module = p1 as Module
                // Read once and reused by every registration below, so all twenty-one resolve from
                // the root scope; changing it here moves every type at once.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // One kind for all registrations below: each request yields a new object, so two
                // requests for the same type never share an instance.
                val kind = Kind.Factory
                // A single empty list is shared by every BeanDefinition in this branch, so none of
                // these types can be resolved through a secondary type.
                val secondaryTypes = emptyList<KClass<*>>()
                // Each block from here on repeats the steps of the home page branch and differs
                // only in the definition object and the primary type, so adding a type means
                // copying one block and changing both. The definition object and its integer
                // argument are the only link between a type and the code that builds it.
                val definition: Definition<AndroidWalletCompositeViewModel> = WalletDefinitions(1) as Definition<AndroidWalletCompositeViewModel>
                // The primary type here must match the type parameter used in the cast above,
                // because the unchecked cast cannot enforce it and Koin indexes by this class.
                val beanDefinition: BeanDefinition<AndroidWalletCompositeViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidWalletCompositeViewModel::class,
                        definition = definition,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory: FactoryInstanceFactory<AndroidWalletCompositeViewModel> = FactoryInstanceFactory(beanDefinition)
                // Each indexPrimaryType call adds one entry to the module. All twenty-one primary
                // types in this branch differ and entries are keyed by type, so the order of the
                // blocks does not change which definition a lookup gets.
                module.indexPrimaryType(instanceFactory)
                // Built with no constructor argument, unlike most definition objects here. Its
                // cast is unchecked like the others, so it must build AndroidWalletViewModel.
                val definition1: Definition<AndroidWalletViewModel> = WalletViewModelFactory() as Definition<AndroidWalletViewModel>
                val beanDefinition1: BeanDefinition<AndroidWalletViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidWalletViewModel::class,
                        definition = definition1,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory1: FactoryInstanceFactory<AndroidWalletViewModel> = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(instanceFactory1)
                // If the integer given to ServiceDefinitionFactory leads it to build some other
                // type, the cast will not notice, and the failure appears only when the wallet
                // about view model is requested.
                val definition2: Definition<AndroidWalletAboutViewModel> = ServiceDefinitionFactory(1) as Definition<AndroidWalletAboutViewModel>
                val beanDefinition2: BeanDefinition<AndroidWalletAboutViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidWalletAboutViewModel::class,
                        definition = definition2,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory2: FactoryInstanceFactory<AndroidWalletAboutViewModel> = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                // From here to the points history details block, six reward view model types are
                // registered. Each is keyed only by its class, and none of these BeanDefinitions
                // sets a qualifier, so two definitions for one class could not be told apart.
                val definition3: Definition<AndroidRewardDetailsCompositeViewModel> = ProductsDefinitionFactory(1) as Definition<AndroidRewardDetailsCompositeViewModel>
                val beanDefinition3: BeanDefinition<AndroidRewardDetailsCompositeViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidRewardDetailsCompositeViewModel::class,
                        definition = definition3,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory3: FactoryInstanceFactory<AndroidRewardDetailsCompositeViewModel> = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory3)
                val definition4: Definition<AndroidRewardListViewModel> = RewardListViewModelFactory() as Definition<AndroidRewardListViewModel>
                val beanDefinition4: BeanDefinition<AndroidRewardListViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidRewardListViewModel::class,
                        definition = definition4,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory4: FactoryInstanceFactory<AndroidRewardListViewModel> = FactoryInstanceFactory(beanDefinition4)
                module.indexPrimaryType(instanceFactory4)
                // ViewModelDefinitions is a different class from the ViewModelDefinition used for
                // the home page, despite the near-identical name; keep the two apart when editing.
                val definition5: Definition<AndroidRewardListCompositeViewModel> = ViewModelDefinitions(1) as Definition<AndroidRewardListCompositeViewModel>
                val beanDefinition5: BeanDefinition<AndroidRewardListCompositeViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidRewardListCompositeViewModel::class,
                        definition = definition5,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory5: FactoryInstanceFactory<AndroidRewardListCompositeViewModel> = FactoryInstanceFactory(beanDefinition5)
                module.indexPrimaryType(instanceFactory5)
                // NavigationRouterFactoryLambda and the FullScreenRouterLambda below are
                // referenced without an import, so they resolve to this package, unlike the
                // app.di7 and app.koin factories around them.
                val definition6: Definition<AndroidRewardsHistoryViewModel> = NavigationRouterFactoryLambda(2) as Definition<AndroidRewardsHistoryViewModel>
                val beanDefinition6: BeanDefinition<AndroidRewardsHistoryViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidRewardsHistoryViewModel::class,
                        definition = definition6,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory6: FactoryInstanceFactory<AndroidRewardsHistoryViewModel> = FactoryInstanceFactory(beanDefinition6)
                module.indexPrimaryType(instanceFactory6)
                val definition7: Definition<AndroidRewardPointsHistoryViewModel> = FullScreenRouterLambda(2) as Definition<AndroidRewardPointsHistoryViewModel>
                val beanDefinition7: BeanDefinition<AndroidRewardPointsHistoryViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidRewardPointsHistoryViewModel::class,
                        definition = definition7,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory7: FactoryInstanceFactory<AndroidRewardPointsHistoryViewModel> = FactoryInstanceFactory(beanDefinition7)
                module.indexPrimaryType(instanceFactory7)
                // The definition is given for the Android points history details type.
                // ComponentFactoryFunction2 builds DefaultRewardPointsHistoryDetailsViewModel, a
                // different class, so a lookup of AndroidRewardPointsHistoryDetailsViewModel
                // reaches only this definition.
                val definition8: Definition<AndroidRewardPointsHistoryDetailsViewModel> = RewardPointsHistoryDetailsViewModelFactory() as Definition<AndroidRewardPointsHistoryDetailsViewModel>
                val beanDefinition8: BeanDefinition<AndroidRewardPointsHistoryDetailsViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidRewardPointsHistoryDetailsViewModel::class,
                        definition = definition8,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory8: FactoryInstanceFactory<AndroidRewardPointsHistoryDetailsViewModel> = FactoryInstanceFactory(beanDefinition8)
                module.indexPrimaryType(instanceFactory8)
                // Four challenge types are registered from here: list, details, details composite
                // and list composite. ChallengeListViewModelFactory has no import, so it must live
                // in this package.
                val definition9: Definition<AndroidChallengeListViewModel> = ChallengeListViewModelFactory(1) as Definition<AndroidChallengeListViewModel>
                val beanDefinition9: BeanDefinition<AndroidChallengeListViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidChallengeListViewModel::class,
                        definition = definition9,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory9: FactoryInstanceFactory<AndroidChallengeListViewModel> = FactoryInstanceFactory(beanDefinition9)
                module.indexPrimaryType(instanceFactory9)
                // This definition and the next are both given 0, while 12 of the 16 integer-built
                // definitions in this branch get 1 or 2. The integer is passed as is, and nothing
                // here checks it.
                val definition10: Definition<AndroidChallengeDetailsViewModel> = ChallengeDetailsOrForceUpdateFactory(0) as Definition<AndroidChallengeDetailsViewModel>
                val beanDefinition10: BeanDefinition<AndroidChallengeDetailsViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidChallengeDetailsViewModel::class,
                        definition = definition10,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory10: FactoryInstanceFactory<AndroidChallengeDetailsViewModel> = FactoryInstanceFactory(beanDefinition10)
                module.indexPrimaryType(instanceFactory10)
                val definition11: Definition<AndroidChallengeDetailsCompositeViewModel> = ChallengeDetailsCompositeFactory(0) as Definition<AndroidChallengeDetailsCompositeViewModel>
                val beanDefinition11: BeanDefinition<AndroidChallengeDetailsCompositeViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidChallengeDetailsCompositeViewModel::class,
                        definition = definition11,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory11: FactoryInstanceFactory<AndroidChallengeDetailsCompositeViewModel> = FactoryInstanceFactory(beanDefinition11)
                module.indexPrimaryType(instanceFactory11)
                // Closes the challenge group; EngineAndViewModelFactory is another unimported
                // class from this package.
                val definition12: Definition<AndroidChallengesListCompositeViewModel> = EngineAndViewModelFactory(2) as Definition<AndroidChallengesListCompositeViewModel>
                val beanDefinition12: BeanDefinition<AndroidChallengesListCompositeViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidChallengesListCompositeViewModel::class,
                        definition = definition12,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory12: FactoryInstanceFactory<AndroidChallengesListCompositeViewModel> = FactoryInstanceFactory(beanDefinition12)
                module.indexPrimaryType(instanceFactory12)
                // Coupon and rebate registrations run from here through the coupons-and-rebates
                // list view model. At seven types, this is the largest group in the branch,
                // against six reward, four challenge and three wallet types.
                val definition13: Definition<AndroidCouponDetailsViewModel> = CouponModuleLambda(1) as Definition<AndroidCouponDetailsViewModel>
                val beanDefinition13: BeanDefinition<AndroidCouponDetailsViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidCouponDetailsViewModel::class,
                        definition = definition13,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory13: FactoryInstanceFactory<AndroidCouponDetailsViewModel> = FactoryInstanceFactory(beanDefinition13)
                module.indexPrimaryType(instanceFactory13)
                val definition14: Definition<AndroidCouponsCategoriesMenuViewModel> = CouponsKoinFactory(2) as Definition<AndroidCouponsCategoriesMenuViewModel>
                val beanDefinition14: BeanDefinition<AndroidCouponsCategoriesMenuViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidCouponsCategoriesMenuViewModel::class,
                        definition = definition14,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory14: FactoryInstanceFactory<AndroidCouponsCategoriesMenuViewModel> = FactoryInstanceFactory(beanDefinition14)
                module.indexPrimaryType(instanceFactory14)
                // AppKoinDefinition comes from the top-level koin package, not from app.koin like
                // ServiceDefinitionFactory; the two import paths are easy to confuse.
                val definition15: Definition<AndroidObbeTixCompositeViewModel> = AppKoinDefinition(1) as Definition<AndroidObbeTixCompositeViewModel>
                val beanDefinition15: BeanDefinition<AndroidObbeTixCompositeViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidObbeTixCompositeViewModel::class,
                        definition = definition15,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory15: FactoryInstanceFactory<AndroidObbeTixCompositeViewModel> = FactoryInstanceFactory(beanDefinition15)
                module.indexPrimaryType(instanceFactory15)
                // Built with 0. As everywhere in this branch, the integer goes straight into the
                // constructor, and the cast assumes the resulting function builds
                // AndroidCouponsListViewModel.
                val definition16: Definition<AndroidCouponsListViewModel> = CouponsAndRebatesMultiplexerDefinition(0) as Definition<AndroidCouponsListViewModel>
                val beanDefinition16: BeanDefinition<AndroidCouponsListViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidCouponsListViewModel::class,
                        definition = definition16,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory16: FactoryInstanceFactory<AndroidCouponsListViewModel> = FactoryInstanceFactory(beanDefinition16)
                module.indexPrimaryType(instanceFactory16)
                val definition17: Definition<AndroidRebatesListViewModel> = RebatesListAndInteractorDefinition(0) as Definition<AndroidRebatesListViewModel>
                val beanDefinition17: BeanDefinition<AndroidRebatesListViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidRebatesListViewModel::class,
                        definition = definition17,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory17: FactoryInstanceFactory<AndroidRebatesListViewModel> = FactoryInstanceFactory(beanDefinition17)
                module.indexPrimaryType(instanceFactory17)
                // Same ViewModelDefinition class as the home page branch, given 1 instead of 0.
                // The two registrations stay separate because their primary types differ.
                val definition18: Definition<AndroidCouponsAndRebatesListScreenViewModel> = ViewModelDefinition(1) as Definition<AndroidCouponsAndRebatesListScreenViewModel>
                val beanDefinition18: BeanDefinition<AndroidCouponsAndRebatesListScreenViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidCouponsAndRebatesListScreenViewModel::class,
                        definition = definition18,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory18: FactoryInstanceFactory<AndroidCouponsAndRebatesListScreenViewModel> = FactoryInstanceFactory(beanDefinition18)
                module.indexPrimaryType(instanceFactory18)
                // The screen view model above and this list view model are two distinct types,
                // each with its own factory, so a lookup for one never returns the other.
                val definition19: Definition<AndroidCouponsAndRebatesListViewModel> = CouponsAndRebatesListViewModelFactory() as Definition<AndroidCouponsAndRebatesListViewModel>
                val beanDefinition19: BeanDefinition<AndroidCouponsAndRebatesListViewModel> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AndroidCouponsAndRebatesListViewModel::class,
                        definition = definition19,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory19: FactoryInstanceFactory<AndroidCouponsAndRebatesListViewModel> = FactoryInstanceFactory(beanDefinition19)
                module.indexPrimaryType(instanceFactory19)
                // The last registration is zzp from ML Kit's common sdkinternal package, not a
                // loyalty view model. It still goes into the root scope as a factory with the same
                // shared settings.
                val definition20: Definition<zzp> = SdkInternalComponentFactory() as Definition<zzp>
                val beanDefinition20: BeanDefinition<zzp> =
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = zzp::class,
                        definition = definition20,
                        kind = kind,
                        secondaryTypes = secondaryTypes,
                    )
                val instanceFactory20: FactoryInstanceFactory<zzp> = FactoryInstanceFactory(beanDefinition20)
                // The mapping is added only when this line runs. An exception in any earlier
                // block, such as a failing cast, leaves the module holding only the types indexed
                // before it.
                module.indexPrimaryType(instanceFactory20)
                // Returned after all twenty-one types are indexed. The caller gets no count or
                // handle, so checking what was registered means inspecting the module.
                Unit
            }
        }
    }
}
