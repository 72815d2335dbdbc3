// Koin's module registration members are @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.coil

import coil.ImageLoader
import app.koin4.ModuleBindingUtils
import com.caltano.platform.compose.componentlib.koin.componentLibraryNavigationQualifier
import com.caltano.platform.compose.componentlib.navigation.ComponentLibNavigationContextConfig
import com.caltano.platform.feature.cart.presentation.cart.CartModelState
import com.caltano.platform.compose.componentlib.koin.ComponentLibNavigationContextConfigDefinition
import com.caltano.platform.compose.componentlib.koin.ComponentLibNavigationEventHandlerDefinition
import com.caltano.platform.feature.identity.compose.koin.AccountOnboardingNavigationContextConfigDefinition
import com.caltano.platform.feature.identity.compose.koin.AccountOnboardingNavigationEventHandlerDefinition
import com.caltano.platform.feature.identity.compose.koin.AccountSettingsNavigationContextConfigDefinition
import com.caltano.platform.feature.identity.compose.koin.AccountSettingsNavigationEventHandlerDefinition
import com.caltano.platform.feature.identity.compose.koin.AuthNavigationContextConfigDefinition
import com.caltano.platform.feature.identity.compose.koin.AuthNavigationEventHandlerDefinition
import com.caltano.platform.feature.identity.compose.koin.DeleteAccountNavigationContextConfigDefinition
import com.caltano.platform.feature.identity.compose.koin.DeleteAccountNavigationEventHandlerDefinition
import com.caltano.platform.feature.identity.compose.koin.LordaRelNavigationContextConfigDefinition
import com.caltano.platform.feature.identity.compose.koin.LordaRelNavigationEventHandlerDefinition
import com.caltano.platform.feature.identity.compose.koin.SplashNavigationContextConfigDefinition
import com.caltano.platform.feature.identity.compose.koin.SplashNavigationEventHandlerDefinition
import com.caltano.platform.feature.identity.compose.koin.SsoNavigationEventHandlerDefinition
import com.caltano.platform.framework.compose.koin.EmailComposerNavigationEventHandlerProvider
import com.caltano.platform.framework.compose.koin.ExternalUrlNavigationEventHandlerProvider
import com.caltano.platform.framework.compose.koin.ShareContentNavigationEventHandlerProvider
import com.caltano.platform.framework.compose.koin.SystemScreenNavigationEventHandlerProvider
import com.caltano.platform.feature.identity.compose.koin.accountSettingsNavigationQualifier
import com.caltano.platform.feature.identity.compose.koin.deleteAccountNavigationQualifier
import com.caltano.platform.feature.identity.compose.koin.identityNavigationQualifier
import com.caltano.platform.feature.identity.compose.koin.loginNavigationQualifier
import com.caltano.platform.feature.identity.compose.koin.passwordNavigationQualifier
import com.caltano.platform.feature.identity.compose.koin.profileNavigationQualifier
import com.caltano.platform.feature.identity.compose.koin.registrationNavigationQualifier
import com.caltano.platform.feature.identity.compose.navigation.AccountOnboardingNavigationContextConfig
import com.caltano.platform.feature.identity.compose.navigation.AccountSettingsNavigationContextConfig
import com.caltano.platform.feature.identity.compose.navigation.AccountSettingsNavigationEventHandler
import com.caltano.platform.feature.identity.compose.navigation.AuthNavigationContextConfig
import com.caltano.platform.feature.identity.compose.navigation.DeleteAccountNavigationContextConfig
import com.caltano.platform.feature.identity.compose.navigation.SplashNavigationContextConfig
import com.caltano.platform.feature.identity.compose.lordarel.navigation.LordaRelNavigationContextConfig
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.NavigationEventHandlerQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.NavigationConfigurationHelper
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageRequestBuilder
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageResolver
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.CoilImageInterceptor
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.EmailComposerNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.ExternalUrlNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.SystemScreenNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.sharecontent.ShareContentNavigationEventHandler
import com.caltano.platform.util.koin.set
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

/** Several one-argument lambdas in one class; [selector] picks the body that runs. */
class KoinModuleLambda(val selector: Int) : (Any?) -> Any? {
    /**
     * Dispatches on selector alone. Selectors 0 and 2, and any value outside 0 to 3, treat the
     * argument as a Koin Module, add bean definitions to it and return Unit. Selector 1 returns a
     * copy of a CartModelState, and selector 3 only checks that the argument is a String. Every
     * branch starts with an unchecked cast, so a null or wrongly typed argument throws before
     * anything is registered. For example, selector 5 or -1 falls to the last branch and registers
     * the component library bindings.
     */
    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> {
            // Framework compose module: navigation handlers, navigation helper and image loading.
            val module = value as Module
            // module.set comes from the codebase's own Koin utilities. Here it is called with the
            // handler set qualifier before any handler is added. Each of the four provider-built
            // handlers below receives that same qualifier.
            val handlerSetQualifier = navigationEventHandlersQualifier
            module.set(handlerSetQualifier)
            // This qualifier, not the definition class, is part of the lookup key, so callers must
            // ask for NavigationEventHandler with NavigationEventHandlerQualifier to get this
            // instance.
            val handlerQualifier = NavigationEventHandlerQualifier
            // Koin calls the definition object to build the instance when the singleton is first
            // resolved or created at start.
            val handlerDefinition = NavigationAndTaxonomyFactory(0)
            // Every definition in this branch lives in the root scope, so each is resolvable from
            // the global Koin scope rather than from a custom scope.
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val singleton = Kind.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            // Koin's BeanDefinition takes scope qualifier, primary type, qualifier, definition,
            // kind and secondary types in that order. With the secondary list empty, the binding
            // answers only to its primary type and qualifier.
            val definition = BeanDefinition(rootScopeQualifier, NavigationEventHandler::class, handlerQualifier, handlerDefinition, singleton, secondaryTypes)
            val factory = SingleInstanceFactory(definition)
            // indexPrimaryType stores the factory under a key built from primary type, qualifier
            // and scope qualifier. A second definition with the same three values would share that
            // key.
            module.indexPrimaryType(factory)
            // Read once and reused for the first handler and for the helper, request builder,
            // image loader and resolver singletons. These are made eager only when the module
            // itself was declared createdAtStart; otherwise they are built on first lookup.
            val createdAtStart = module._createdAtStart
            if (createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            // Each of the next four handlers is built by a provider that receives the handler set
            // qualifier. Each has a null qualifier, so its concrete class alone forms the key.
            // Each goes through ModuleBindingUtils.registerFactory instead of indexPrimaryType and
            // is queued for eager creation whatever createdAtStart says.
            val externalUrlDefinition = ExternalUrlNavigationEventHandlerProvider(handlerSetQualifier)
            val definition1 = BeanDefinition(rootScopeQualifier, ExternalUrlNavigationEventHandler::class, null, externalUrlDefinition, singleton, secondaryTypes)
            val factory1 = SingleInstanceFactory(definition1)
            // registerFactory receives the module twice, the factory twice and the label "module".
            // How these four handlers are bound is therefore decided inside ModuleBindingUtils,
            // not here.
            ModuleBindingUtils.registerFactory(module, factory1, factory1, module, "module")
            // prepareForCreationAtStart adds the factory to the module's eager set, which Koin
            // instantiates when the modules are loaded. Construction errors in these handlers
            // therefore surface at startup rather than on first use.
            module.prepareForCreationAtStart(factory1)
            val emailComposerDefinition = EmailComposerNavigationEventHandlerProvider(handlerSetQualifier)
            val definition2 = BeanDefinition(rootScopeQualifier, EmailComposerNavigationEventHandler::class, null, emailComposerDefinition, singleton, secondaryTypes)
            val factory2 = SingleInstanceFactory(definition2)
            ModuleBindingUtils.registerFactory(module, factory2, factory2, module, "module")
            module.prepareForCreationAtStart(factory2)
            val shareContentDefinition = ShareContentNavigationEventHandlerProvider(handlerSetQualifier)
            val definition3 = BeanDefinition(rootScopeQualifier, ShareContentNavigationEventHandler::class, null, shareContentDefinition, singleton, secondaryTypes)
            val factory3 = SingleInstanceFactory(definition3)
            ModuleBindingUtils.registerFactory(module, factory3, factory3, module, "module")
            module.prepareForCreationAtStart(factory3)
            val systemScreenDefinition = SystemScreenNavigationEventHandlerProvider(handlerSetQualifier)
            val definition4 = BeanDefinition(rootScopeQualifier, SystemScreenNavigationEventHandler::class, null, systemScreenDefinition, singleton, secondaryTypes)
            val factory4 = SingleInstanceFactory(definition4)
            ModuleBindingUtils.registerFactory(module, factory4, factory4, module, "module")
            module.prepareForCreationAtStart(factory4)
            // The same utility, now with the context config set qualifier, is called before the
            // navigation helper binding is added.
            module.set(navigationContextConfigsQualifier)
            val helperDefinition = NavigationHelperAndAnalyticsFactory(0)
            // Resolves only as NavigationConfigurationHelper. Like the first handler, it is eager
            // only when createdAtStart is set.
            val definition5 = BeanDefinition(rootScopeQualifier, NavigationConfigurationHelper::class, null, helperDefinition, singleton, secondaryTypes)
            val factory5 = SingleInstanceFactory(definition5)
            module.indexPrimaryType(factory5)
            if (createdAtStart) {
                module.prepareForCreationAtStart(factory5)
            }
            val requestBuilderDefinition = ImageBuilderAndAccountFactory(0)
            val definition6 = BeanDefinition(rootScopeQualifier, AndroidImageRequestBuilder::class, null, requestBuilderDefinition, singleton, secondaryTypes)
            val factory6 = SingleInstanceFactory(definition6)
            module.indexPrimaryType(factory6)
            if (createdAtStart) {
                module.prepareForCreationAtStart(factory6)
            }
            // The image loader and resolver below follow the same pattern as the request builder:
            // root-scope singleton, no qualifier, indexed directly, eager only under
            // createdAtStart.
            val imageLoaderDefinition = CoilLoaderAndSettingsFactory(0)
            // Registered under ImageLoader, the type every caller asks for.
            val definition7 = BeanDefinition(rootScopeQualifier, ImageLoader::class, null, imageLoaderDefinition, singleton, secondaryTypes)
            val factory7 = SingleInstanceFactory(definition7)
            module.indexPrimaryType(factory7)
            if (createdAtStart) {
                module.prepareForCreationAtStart(factory7)
            }
            val imageResolverDefinition = ImageResolverAndSessionFactory(0)
            val definition8 = BeanDefinition(rootScopeQualifier, AndroidImageResolver::class, null, imageResolverDefinition, singleton, secondaryTypes)
            val factory8 = SingleInstanceFactory(definition8)
            module.indexPrimaryType(factory8)
            if (createdAtStart) {
                module.prepareForCreationAtStart(factory8)
            }
            val interceptorDefinition = InterceptorAndSegmentsFactory(0)
            // Kind.Factory paired with FactoryInstanceFactory means Koin builds a new
            // CoilImageInterceptor on every resolution instead of caching one.
            val factoryKind = Kind.Factory
            val definition9 = BeanDefinition(rootScopeQualifier, CoilImageInterceptor::class, null, interceptorDefinition, factoryKind, secondaryTypes)
            val factory9 = FactoryInstanceFactory(definition9)
            // Indexed but never queued for start creation, because a factory-kind definition has
            // no single instance to create ahead of time.
            module.indexPrimaryType(factory9)
            // This branch returns Unit, as do branches 2 and 3 and the last one; only selector 1
            // returns a meaningful value.
            Unit
        }
        // Returns whatever the no-argument copy() of CartModelState gives. For a data class, that
        // is a new object with the same property values rather than the argument itself.
        1 -> (value as CartModelState).copy()
        2 -> {
            // Identity compose module: navigation handlers and navigation context configs.
            val module = value as Module
            // Unlike branch 0, this branch never calls module.set. It only passes the handler set
            // qualifier into each handler definition and the config set qualifier into each config
            // definition.
            val handlerSetQualifier = navigationEventHandlersQualifier
            val identityQualifier = identityNavigationQualifier
            val identityDefinition = AuthNavigationEventHandlerDefinition(handlerSetQualifier)
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val singleton = Kind.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            // Every handler in this branch except account settings is bound under
            // NavigationEventHandler in the root scope. The distinct qualifier on each is
            // therefore what keeps their keys apart; two with the same qualifier would collide.
            val definition = BeanDefinition(rootScopeQualifier, NavigationEventHandler::class, identityQualifier, identityDefinition, singleton, secondaryTypes)
            val factory = SingleInstanceFactory(definition)
            // Same registerFactory path as branch 0's provider-built handlers, after which the
            // identity handler is queued for eager creation.
            ModuleBindingUtils.registerFactory(module, factory, factory, module, "module")
            module.prepareForCreationAtStart(factory)
            // In the next pairs the names differ: the login qualifier maps to the Sso definition,
            // password to LordaRel, profile to AccountOnboarding and registration to Splash. Look
            // handlers up by qualifier, not by the definition's name.
            val loginQualifier = loginNavigationQualifier
            val loginDefinition = SsoNavigationEventHandlerDefinition(handlerSetQualifier)
            val definition1 = BeanDefinition(rootScopeQualifier, NavigationEventHandler::class, loginQualifier, loginDefinition, singleton, secondaryTypes)
            val factory1 = SingleInstanceFactory(definition1)
            // This handler is not queued for start creation, so it is built lazily on first
            // lookup. The profile handler below is the only other one in this branch left lazy.
            ModuleBindingUtils.registerFactory(module, factory1, factory1, module, "module")
            val passwordQualifier = passwordNavigationQualifier
            val passwordDefinition = LordaRelNavigationEventHandlerDefinition(handlerSetQualifier)
            val definition2 = BeanDefinition(rootScopeQualifier, NavigationEventHandler::class, passwordQualifier, passwordDefinition, singleton, secondaryTypes)
            val factory2 = SingleInstanceFactory(definition2)
            ModuleBindingUtils.registerFactory(module, factory2, factory2, module, "module")
            // Created at start, so that it is in the handler set when the login pushes its
            // forgot-password screen.
            module.prepareForCreationAtStart(factory2)
            val accountSettingsQualifier = accountSettingsNavigationQualifier
            val accountSettingsDefinition = AccountSettingsNavigationEventHandlerDefinition(handlerSetQualifier)
            // The primary type is the concrete AccountSettingsNavigationEventHandler with no
            // secondary types. A request for NavigationEventHandler with the account settings
            // qualifier therefore finds nothing; callers must ask for the concrete type.
            val definition3 = BeanDefinition(rootScopeQualifier, AccountSettingsNavigationEventHandler::class, accountSettingsQualifier, accountSettingsDefinition, singleton, secondaryTypes)
            val factory3 = SingleInstanceFactory(definition3)
            ModuleBindingUtils.registerFactory(module, factory3, factory3, module, "module")
            module.prepareForCreationAtStart(factory3)
            val profileQualifier = profileNavigationQualifier
            val profileDefinition = AccountOnboardingNavigationEventHandlerDefinition(handlerSetQualifier)
            val definition4 = BeanDefinition(rootScopeQualifier, NavigationEventHandler::class, profileQualifier, profileDefinition, singleton, secondaryTypes)
            val factory4 = SingleInstanceFactory(definition4)
            ModuleBindingUtils.registerFactory(module, factory4, factory4, module, "module")
            val registrationQualifier = registrationNavigationQualifier
            val registrationDefinition = SplashNavigationEventHandlerDefinition(handlerSetQualifier)
            val definition5 = BeanDefinition(rootScopeQualifier, NavigationEventHandler::class, registrationQualifier, registrationDefinition, singleton, secondaryTypes)
            val factory5 = SingleInstanceFactory(definition5)
            ModuleBindingUtils.registerFactory(module, factory5, factory5, module, "module")
            module.prepareForCreationAtStart(factory5)
            val deleteAccountQualifier = deleteAccountNavigationQualifier
            val deleteAccountDefinition = DeleteAccountNavigationEventHandlerDefinition(handlerSetQualifier)
            val definition6 = BeanDefinition(rootScopeQualifier, NavigationEventHandler::class, deleteAccountQualifier, deleteAccountDefinition, singleton, secondaryTypes)
            val factory6 = SingleInstanceFactory(definition6)
            // This is the one handler in this branch indexed directly rather than through
            // ModuleBindingUtils.registerFactory.
            module.indexPrimaryType(factory6)
            // Always created eagerly, regardless of the module's own setting.
            module.prepareForCreationAtStart(factory6)
            // The six context configs below have no qualifier, so each is keyed by its own config
            // class. Each definition receives the config set qualifier.
            val configSetQualifier = navigationContextConfigsQualifier
            val authDefinition = AuthNavigationContextConfigDefinition(configSetQualifier)
            val definition7 = BeanDefinition(rootScopeQualifier, AuthNavigationContextConfig::class, null, authDefinition, singleton, secondaryTypes)
            val factory7 = SingleInstanceFactory(definition7)
            ModuleBindingUtils.registerFactory(module, factory7, factory7, module, "module")
            // Queued eagerly like every config in this branch, so all six exist once the modules
            // load, independent of createdAtStart.
            module.prepareForCreationAtStart(factory7)
            val splashDefinition = SplashNavigationContextConfigDefinition(configSetQualifier)
            val definition8 = BeanDefinition(rootScopeQualifier, SplashNavigationContextConfig::class, null, splashDefinition, singleton, secondaryTypes)
            val factory8 = SingleInstanceFactory(definition8)
            ModuleBindingUtils.registerFactory(module, factory8, factory8, module, "module")
            module.prepareForCreationAtStart(factory8)
            val onboardingDefinition = AccountOnboardingNavigationContextConfigDefinition(configSetQualifier)
            val definition9 = BeanDefinition(rootScopeQualifier, AccountOnboardingNavigationContextConfig::class, null, onboardingDefinition, singleton, secondaryTypes)
            val factory9 = SingleInstanceFactory(definition9)
            ModuleBindingUtils.registerFactory(module, factory9, factory9, module, "module")
            module.prepareForCreationAtStart(factory9)
            val deleteAccountConfigDefinition = DeleteAccountNavigationContextConfigDefinition(configSetQualifier)
            val definition10 = BeanDefinition(rootScopeQualifier, DeleteAccountNavigationContextConfig::class, null, deleteAccountConfigDefinition, singleton, secondaryTypes)
            val factory10 = SingleInstanceFactory(definition10)
            ModuleBindingUtils.registerFactory(module, factory10, factory10, module, "module")
            module.prepareForCreationAtStart(factory10)
            val accountSettingsConfigDefinition = AccountSettingsNavigationContextConfigDefinition(configSetQualifier)
            val definition11 = BeanDefinition(rootScopeQualifier, AccountSettingsNavigationContextConfig::class, null, accountSettingsConfigDefinition, singleton, secondaryTypes)
            val factory11 = SingleInstanceFactory(definition11)
            ModuleBindingUtils.registerFactory(module, factory11, factory11, module, "module")
            module.prepareForCreationAtStart(factory11)
            val lordaRelDefinition = LordaRelNavigationContextConfigDefinition(configSetQualifier)
            val definition12 = BeanDefinition(rootScopeQualifier, LordaRelNavigationContextConfig::class, null, lordaRelDefinition, singleton, secondaryTypes)
            val factory12 = SingleInstanceFactory(definition12)
            ModuleBindingUtils.registerFactory(module, factory12, factory12, module, "module")
            module.prepareForCreationAtStart(factory12)
            Unit
        }
        3 -> {
            // The cast result is discarded. The only effect is that a null or non-String argument
            // throws, while any String returns Unit.
            value as String
            Unit
        }
        else -> {
            // Component library module: its navigation context config and navigation handler.
            val module = value as Module
            // The config is registered before the handler. Both go through registerFactory and are
            // queued for start creation regardless of createdAtStart.
            val configSetQualifier = navigationContextConfigsQualifier
            val configDefinition = ComponentLibNavigationContextConfigDefinition(configSetQualifier)
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val singleton = Kind.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            val definition = BeanDefinition(rootScopeQualifier, ComponentLibNavigationContextConfig::class, null, configDefinition, singleton, secondaryTypes)
            val factory = SingleInstanceFactory(definition)
            ModuleBindingUtils.registerFactory(module, factory, factory, module, "module")
            module.prepareForCreationAtStart(factory)
            val handlerSetQualifier = navigationEventHandlersQualifier
            // componentLibraryNavigationQualifier keeps this NavigationEventHandler binding apart
            // from the qualified ones in branches 0 and 2. Those share the same primary type and
            // root scope, so the qualifier must stay distinct from theirs.
            val handlerQualifier = componentLibraryNavigationQualifier
            val handlerDefinition = ComponentLibNavigationEventHandlerDefinition(handlerSetQualifier)
            val definition1 = BeanDefinition(rootScopeQualifier, NavigationEventHandler::class, handlerQualifier, handlerDefinition, singleton, secondaryTypes)
            val factory1 = SingleInstanceFactory(definition1)
            ModuleBindingUtils.registerFactory(module, factory1, factory1, module, "module")
            // Like every handler in branches 0 and 2 except the first handler and the lazy login
            // and profile ones, this one is created when the modules load.
            module.prepareForCreationAtStart(factory1)
            Unit
        }
    }
}
