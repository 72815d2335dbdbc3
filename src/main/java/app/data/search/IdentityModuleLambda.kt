// Koin keeps the module's created-at-start flag and the root scope qualifier internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.search

import app.di.definitions3.FennoRiaDefinition
import app.di.definitions3.SignInWithPhoneDefinition
import app.di.definitions3.SplashDefinition
import app.di.definitions3.CodeVerificationDefinition
import app.di.definitions3.IdentityFlyersDefinitions
import app.di.priretix.FulfillmentDependencyFactory
import app.di.priretix.MapAndSettingsFactory
import app.di.priretix.StoreDetailsFactory
import app.di.priretix.StoreSearchWelcomeFactory
import app.di.priretix.StoreSearchResultFactory
import app.di.priretix.FulfillmentAndLoginDefinitions
import app.di.priretix.AddressAndNavigationDefinitions
import app.di.priretix.SavedAddressesAndNotificationsDefinitions
import app.di.priretix.StoreAndAccountDefinitions
import app.di.loyalty.LinkLoyaltyIdDefinitionLambda
import app.di.loyalty.FullscreenFlyerFactory
import app.di.loyalty.UpdateShopperAccountMapperDefinitionLambda
import app.di.loyalty.UpdateShopperAccountDefinitionLambda
import app.di5.ServiceFactories
import app.di6.DeleteAccountFactoryDefinitions
import app.di6.LordaRelFactoryDefinitions
import app.di6.TenantForgotPasswordFactoryDefinitions
import app.di6.AuthNavigationFactoryDefinitions
import app.di6.NavigationDefinitionFactory
import app.koin.factories.ServiceDefinitions
import app.koin4.ModuleBindingUtils
import com.caltano.platform.di.accountOnboardingNavigationRouterQualifier
import com.caltano.platform.di.accountSettingsNavigationRouterQualifier
import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.authNavigationRouterQualifier
import com.caltano.platform.di.deleteAccountNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.splashNavigationRouterQualifier
import com.caltano.platform.di.signUpNavigationRouterQualifier
import com.caltano.platform.di.lordaRelNavigationRouterQualifier
import com.caltano.platform.feature.core.search.DefaultSearchHistoryInteractor
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsViewModel
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsNavigationContextHandler
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsViewModel
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.identity.presentation.koin.AccountSettingsHandlerSingle
import com.caltano.platform.feature.identity.presentation.koin.AuthHandlerSingle
import com.caltano.platform.feature.identity.presentation.koin.SplashHandlerSingle
import com.caltano.platform.feature.identity.presentation.koin.AccountOnboardingHandlerSingle
import com.caltano.platform.feature.identity.presentation.koin.DeleteAccountHandlerSingle
import com.caltano.platform.feature.identity.presentation.koin.LordaRelHandlerSingle
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdViewModel
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingNavigationContextHandler
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContextHandler
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.identity.presentation.navigation.DeleteAccountNavigationContextHandler
import com.caltano.platform.feature.identity.presentation.navigation.SplashContextHandler
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardViewModel
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewModel
import com.caltano.platform.feature.identity.presentation.oidclogin.OIDCLoginViewModel
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptViewModel
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneViewModel
import com.caltano.platform.feature.identity.presentation.splash.SplashViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelNavigationContextHandler
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountAttributesMapper
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeViewModel
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.Definition
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

// Several small lambdas merged into one class; `kind` selects which one runs
class IdentityModuleLambda(@JvmField val kind: Int) : (Any?) -> Any {

    /**
     * Dispatches on the kind fixed at construction, so one instance always runs the same branch.
     * Each branch reads o as its own type: a one-argument function for 0, a CommonState for 1, and
     * a Koin Module for 3 and the default branch; 2 and 4 ignore it. The suppression covers the
     * Function1<String, Any?> cast, whose type arguments are erased, so only the Function1 part is
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any {
        // Only 0 to 4 have their own branches. Every other value, negative or above 4, falls to
        // else and registers the identity presentation definitions, so kind 5 and kind 42 behave
        // the same.
        when (kind) {
            0 -> {
                // Emits the search history key
                val emit = o as Function1<String, Any?>
                // The callback's own return value is discarded; this branch answers Unit whatever
                // the function produced.
                emit.invoke("SearchHistory")
                return Unit
            }
            1 -> {
                // Clears the fourth state field and keeps the rest
                val state = o as CommonState
                // Unlike the other branches, this one returns a value the caller needs: the result
                // of copy with the first three components passed back unchanged and null in the
                // fourth position, so a state (a, b, c, d) comes back as (a, b, c, null).
                return state.copy(state.component1(), state.component2(), state.component3(), null)
            }
            // A no-op that never casts o, so any argument, including null, is accepted.
            2 -> return Unit
            3 -> {
                // Search module
                val module = o as Module
                // Every definition in this branch is bound to Koin's root scope, so it is resolved
                // through the root scope rather than through a custom scope.
                val rootScope = ScopeRegistry.rootScopeQualifier
                val singleton = Kind.Singleton
                // With no secondary types, each definition is indexed only under its own primary
                // class, so a request for an interface it implements is not matched by this
                // registration.
                val secondaryTypes: List<KClass<*>> = emptyList()
                // The lambda runs on first resolution, not now. At that moment get() resolves the
                // constructor's single argument from the Koin scope, so whatever that type needs
                // must be registered by the time the interactor is first requested.
                val definition = BeanDefinition(rootScope, DefaultSearchInteractor::class, null, { DefaultSearchInteractor(get()) }, singleton, secondaryTypes)
                // A single instance factory creates the object once and hands the same instance to
                // every later get.
                val factory = SingleInstanceFactory(definition)
                // The index key combines the primary class, the qualifier (null here) and the
                // scope qualifier. A later resolution by type finds this factory through that key.
                module.indexPrimaryType(factory)
                // Read once and reused for both singles, so both follow the same eager-or-lazy
                // choice made when the module was declared.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    // Adds the factory to the module's eager set, so Koin builds the instance when
                    // the application starts instead of on first request. This is skipped when the
                    // module is not createdAtStart.
                    module.prepareForCreationAtStart(factory)
                }
                // Uses the same root scope, singleton kind and empty secondary types as the
                // interactor above; only the class and the definition lambda differ.
                val definition1 = BeanDefinition(rootScope, DefaultSearchHistoryInteractor::class, null, ServiceFactories(1), singleton, secondaryTypes)
                val factory1 = SingleInstanceFactory(definition1)
                module.indexPrimaryType(factory1)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                return Unit
            }
            // Same as kind 2: a no-op that ignores o.
            4 -> return Unit
            else -> {
                // Identity presentation module
                val module = o as Module
                val rootScope = ScopeRegistry.rootScopeQualifier
                // With factory kind, FactoryInstanceFactory builds a fresh object on every get and
                // caches nothing, so each resolution of one of these classes returns a new
                // instance.
                val factoryKind = Kind.Factory
                val secondaryTypes: List<KClass<*>> = emptyList()

                // The fifteen definitions from here to TenantForgotPasswordViewModel are all
                // unqualified factories keyed by their concrete class alone. None is passed to
                // prepareForCreationAtStart, so none is built until something asks for it.
                val definition = BeanDefinition(rootScope, AccountSettingsViewModel::class, null, StoreAndAccountDefinitions(2), factoryKind, secondaryTypes)
                val factory = FactoryInstanceFactory(definition)
                module.indexPrimaryType(factory)

                val definition1 = BeanDefinition(rootScope, AppSettingsViewModel::class, null, FulfillmentDependencyFactory(1), factoryKind, secondaryTypes)
                val factory1 = FactoryInstanceFactory(definition1)
                module.indexPrimaryType(factory1)

                val definition2 = BeanDefinition(rootScope, NotificationSettingsViewModel::class, null, SavedAddressesAndNotificationsDefinitions(2), factoryKind, secondaryTypes)
                val factory2 = FactoryInstanceFactory(definition2)
                module.indexPrimaryType(factory2)

                val definition3 = BeanDefinition(rootScope, PushNotificationPromptViewModel::class, null, FennoRiaDefinition(1), factoryKind, secondaryTypes)
                val factory3 = FactoryInstanceFactory(definition3)
                module.indexPrimaryType(factory3)

                val definition4 = BeanDefinition(rootScope, SignInWithPhoneViewModel::class, null, SignInWithPhoneDefinition(2), factoryKind, secondaryTypes)
                val factory4 = FactoryInstanceFactory(definition4)
                module.indexPrimaryType(factory4)

                val definition5 = BeanDefinition(rootScope, SplashViewModel::class, null, SplashDefinition(1), factoryKind, secondaryTypes)
                val factory5 = FactoryInstanceFactory(definition5)
                module.indexPrimaryType(factory5)

                val definition6 = BeanDefinition(rootScope, CodeVerificationViewModel::class, null, CodeVerificationDefinition(1), factoryKind, secondaryTypes)
                val factory6 = FactoryInstanceFactory(definition6)
                module.indexPrimaryType(factory6)

                val definition7 = BeanDefinition(rootScope, CompleteShopperAccountViewModel::class, null, IdentityFlyersDefinitions(1), factoryKind, secondaryTypes)
                val factory7 = FactoryInstanceFactory(definition7)
                module.indexPrimaryType(factory7)

                val definition8 = BeanDefinition(rootScope, LinkLoyaltyIdViewModel::class, null, LinkLoyaltyIdDefinitionLambda(0), factoryKind, secondaryTypes)
                val factory8 = FactoryInstanceFactory(definition8)
                module.indexPrimaryType(factory8)

                val definition9 = BeanDefinition(rootScope, NoLoyaltyCardViewModel::class, null, FullscreenFlyerFactory(0), factoryKind, secondaryTypes)
                val factory9 = FactoryInstanceFactory(definition9)
                module.indexPrimaryType(factory9)

                // The attributes mapper is also a factory, so every get of it returns a new
                // instance, not a shared one.
                val definition10 = BeanDefinition(rootScope, DefaultUpdateShopperAccountAttributesMapper::class, null, UpdateShopperAccountMapperDefinitionLambda(), factoryKind, secondaryTypes)
                val factory10 = FactoryInstanceFactory(definition10)
                module.indexPrimaryType(factory10)

                val definition11 = BeanDefinition(rootScope, UpdateShopperAccountViewModel::class, null, UpdateShopperAccountDefinitionLambda(), factoryKind, secondaryTypes)
                val factory11 = FactoryInstanceFactory(definition11)
                module.indexPrimaryType(factory11)

                val definition12 = BeanDefinition(rootScope, DeleteAccountViewModel::class, null, DeleteAccountFactoryDefinitions(1), factoryKind, secondaryTypes)
                val factory12 = FactoryInstanceFactory(definition12)
                module.indexPrimaryType(factory12)

                val definition13 = BeanDefinition(rootScope, LordaRelViewModel::class, null, LordaRelFactoryDefinitions(1), factoryKind, secondaryTypes)
                val factory13 = FactoryInstanceFactory(definition13)
                module.indexPrimaryType(factory13)

                val definition14 = BeanDefinition(rootScope, TenantForgotPasswordViewModel::class, null, TenantForgotPasswordFactoryDefinitions(1), factoryKind, secondaryTypes)
                val factory14 = FactoryInstanceFactory(definition14)
                module.indexPrimaryType(factory14)

                // Navigation routers, one per qualifier
                val definition15 = BeanDefinition(rootScope, BaseNavigationRouter::class, lordaRelNavigationRouterQualifier, StoreDetailsFactory(1), factoryKind, secondaryTypes)
                // The seven router definitions starting here share the primary class
                // BaseNavigationRouter and differ only by qualifier, which is part of the index
                // key. A caller must pass the matching qualifier to reach one, as
                // accountOnboardingRouterDefinition does for the scan router.
                val factory15 = FactoryInstanceFactory(definition15)
                module.indexPrimaryType(factory15)

                val definition16 = BeanDefinition(rootScope, BaseNavigationRouter::class, authNavigationRouterQualifier, AuthNavigationFactoryDefinitions(1), factoryKind, secondaryTypes)
                val factory16 = FactoryInstanceFactory(definition16)
                module.indexPrimaryType(factory16)

                val definition17 = BeanDefinition(rootScope, BaseNavigationRouter::class, splashNavigationRouterQualifier, NavigationDefinitionFactory(1), factoryKind, secondaryTypes)
                val factory17 = FactoryInstanceFactory(definition17)
                module.indexPrimaryType(factory17)

                // The onboarding router's definition is the file-level lambda at the bottom rather
                // than a selector object, so its dependency list can be read directly in this
                // file.
                val definition18 = BeanDefinition(rootScope, BaseNavigationRouter::class, accountOnboardingNavigationRouterQualifier, accountOnboardingRouterDefinition, factoryKind, secondaryTypes)
                val factory18 = FactoryInstanceFactory(definition18)
                module.indexPrimaryType(factory18)

                val definition19 = BeanDefinition(rootScope, BaseNavigationRouter::class, deleteAccountNavigationRouterQualifier, ServiceFactories(2), factoryKind, secondaryTypes)
                val factory19 = FactoryInstanceFactory(definition19)
                module.indexPrimaryType(factory19)

                val definition20 = BeanDefinition(rootScope, BaseNavigationRouter::class, accountSettingsNavigationRouterQualifier, MapAndSettingsFactory(1), factoryKind, secondaryTypes)
                val factory20 = FactoryInstanceFactory(definition20)
                module.indexPrimaryType(factory20)

                val definition21 = BeanDefinition(rootScope, BaseNavigationRouter::class, signUpNavigationRouterQualifier, ServiceDefinitions(2), factoryKind, secondaryTypes)
                val factory21 = FactoryInstanceFactory(definition21)
                module.indexPrimaryType(factory21)

                // These are unqualified ViewModel factories again. The order of indexing does not
                // change lookup, since each key here is distinct.
                val definition22 = BeanDefinition(rootScope, WelcomeViewModel::class, null, StoreSearchWelcomeFactory(1), factoryKind, secondaryTypes)
                val factory22 = FactoryInstanceFactory(definition22)
                module.indexPrimaryType(factory22)

                val definition23 = BeanDefinition(rootScope, FirebaseMagicLinkLoginViewModel::class, null, StoreSearchResultFactory(1), factoryKind, secondaryTypes)
                val factory23 = FactoryInstanceFactory(definition23)
                module.indexPrimaryType(factory23)

                val definition24 = BeanDefinition(rootScope, OIDCLoginViewModel::class, null, FulfillmentAndLoginDefinitions(1), factoryKind, secondaryTypes)
                val factory24 = FactoryInstanceFactory(definition24)
                module.indexPrimaryType(factory24)

                // From here the kind switches to singleton, so the start event factory and the six
                // context handlers each exist once per Koin application.
                val singleton = Kind.Singleton
                // accountOnboardingRouterDefinition resolves this class, so every onboarding
                // router built by that factory definition shares this single instance.
                val definition25 = BeanDefinition(rootScope, AuthNavigationStartEventFactory::class, null, AddressAndNavigationDefinitions(1), singleton, secondaryTypes)
                val factory25 = SingleInstanceFactory(definition25)
                module.indexPrimaryType(factory25)
                // Unlike the search branch, the flag is read here directly rather than through a
                // saved local. It means the same thing: the factory is eager only if the module is
                // createdAtStart.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory25)
                }

                // Navigation context handlers, collected into a set under one qualifier
                val contextHandlersQualifier = navigationContextHandlersQualifier
                val definition26 = BeanDefinition(rootScope, AccountSettingsNavigationContextHandler::class, null, AccountSettingsHandlerSingle(contextHandlersQualifier), singleton, secondaryTypes)
                val factory26 = SingleInstanceFactory(definition26)
                // Registration goes through ModuleBindingUtils instead of a direct
                // indexPrimaryType call. The factory is passed twice, along with the module and
                // the literal "module".
                ModuleBindingUtils.registerSingle(module, factory26, factory26, module, "module")
                // Called without checking _createdAtStart, so all six context handlers are created
                // eagerly at start, even when the module itself is lazy.
                module.prepareForCreationAtStart(factory26)

                val definition27 = BeanDefinition(rootScope, AuthNavigationContextHandler::class, null, AuthHandlerSingle(contextHandlersQualifier), singleton, secondaryTypes)
                val factory27 = SingleInstanceFactory(definition27)
                ModuleBindingUtils.registerSingle(module, factory27, factory27, module, "module")
                module.prepareForCreationAtStart(factory27)

                val definition28 = BeanDefinition(rootScope, SplashContextHandler::class, null, SplashHandlerSingle(contextHandlersQualifier), singleton, secondaryTypes)
                val factory28 = SingleInstanceFactory(definition28)
                ModuleBindingUtils.registerSingle(module, factory28, factory28, module, "module")
                module.prepareForCreationAtStart(factory28)

                val definition29 = BeanDefinition(rootScope, AccountOnboardingNavigationContextHandler::class, null, AccountOnboardingHandlerSingle(contextHandlersQualifier), singleton, secondaryTypes)
                val factory29 = SingleInstanceFactory(definition29)
                ModuleBindingUtils.registerSingle(module, factory29, factory29, module, "module")
                module.prepareForCreationAtStart(factory29)

                val definition30 = BeanDefinition(rootScope, DeleteAccountNavigationContextHandler::class, null, DeleteAccountHandlerSingle(contextHandlersQualifier), singleton, secondaryTypes)
                val factory30 = SingleInstanceFactory(definition30)
                ModuleBindingUtils.registerSingle(module, factory30, factory30, module, "module")
                module.prepareForCreationAtStart(factory30)

                val definition31 = BeanDefinition(rootScope, LordaRelNavigationContextHandler::class, null, LordaRelHandlerSingle(contextHandlersQualifier), singleton, secondaryTypes)
                val factory31 = SingleInstanceFactory(definition31)
                ModuleBindingUtils.registerSingle(module, factory31, factory31, module, "module")
                module.prepareForCreationAtStart(factory31)
                // Both module branches return Unit after changing the module, so callers use them
                // only for their effect on o.
                return Unit
            }
        }
    }
}

/**
 * A Koin Definition is a lambda with the resolving Scope as receiver and the parameters holder as
 * argument. This one ignores the parameters and pulls each constructor argument with get when a
 * router is created. Only the dispatcher and the ExternalEvent are looked up by qualifier; the
 * others resolve by class alone. The scan router is wrapped in a lambda, so it is looked up when
 * the onboarding router calls it rather than while it is built. As a result, a missing scan
 * binding fails only at that later call.
 */
private val accountOnboardingRouterDefinition: Definition<BaseNavigationRouter> = { _ ->
    AccountOnboardingNavigationRouter(
        get<CoroutineDispatcher>(uiDispatcherQualifier),
        get<DefaultNavigationContextSwitcher>(),
        get<DefaultTordaTecNavigationRouter>(),
        { get<BaseNavigationRouter>(scanNavigationRouterQualifier) },
        get<ScreenNavigationTrackerImpl>(),
        get<ExternalEvent>(authorizedFlowStartEventQualifier),
        get<AuthNavigationStartEventFactory>(),
    )
}
