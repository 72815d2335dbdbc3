/*
 * Registers loyalty navigation singletons in a Koin module when kind is 0, and does nothing for
 * any other kind. Four NavigationEventHandler definitions, for challenges, coupons, rewards and
 * wallet, share one type, so each gets its own qualifier. A wallet navigation context config is
 * registered once with no qualifier. Every definition goes through the same three steps in order:
 * build a single-instance factory, register it with the module, then mark it for creation at
 * start.
 */
package koin.loyalty

import app.koin4.ModuleBindingUtils
import com.caltano.platform.compose.loyalty.koin.ChallengesEventHandlerSingle
import com.caltano.platform.compose.loyalty.koin.CouponEventHandlerSingle
import com.caltano.platform.compose.loyalty.koin.RewardsEventHandlerSingle
import com.caltano.platform.compose.loyalty.koin.WalletEventHandlerSingle
import com.caltano.platform.compose.loyalty.koin.WalletContextConfigSingle
import com.caltano.platform.compose.loyalty.koin.firstLoyaltyNavigationQualifier
import com.caltano.platform.compose.loyalty.koin.fourthLoyaltyNavigationQualifier
import com.caltano.platform.compose.loyalty.koin.secondLoyaltyNavigationQualifier
import com.caltano.platform.compose.loyalty.koin.thirdLoyaltyNavigationQualifier
import com.caltano.platform.compose.loyalty.navigation.WalletNavigationContextConfig
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module._singleInstanceFactory

/**
 * Lambda for binding [NavigationEventHandler] for loyalty.
 *
 * [kind] 0 declares the loyalty navigation singletons in a Koin module; any other value ignores its string argument.
 */
class LoyaltyKoinModuleLambda(val kind: Int) : (Any?) -> Any? {
    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each call returns Unit, so callers use this only for its effect on the module passed in.
        return when (kind) {
            0 -> {
                val module = o as Module

                // The cast only changes the static type. Each handler definition still receives
                // navigationEventHandlersQualifier.
                val firstDefinition =
                    ChallengesEventHandlerSingle(navigationEventHandlersQualifier) as Definition<NavigationEventHandler>
                // The qualifier is part of Koin's lookup key. The four handlers share the type
                // NavigationEventHandler and stay apart only because each factory gets a different
                // qualifier.
                val firstFactory = _singleInstanceFactory(firstLoyaltyNavigationQualifier, firstDefinition)
                ModuleBindingUtils.registerSingle(module, firstFactory, firstFactory, module, "module")
                // Marks the singleton for eager creation when Koin starts, so the handler is built
                // before the first lookup and not on demand.
                module.prepareForCreationAtStart(firstFactory)

                val contextDefinition =
                    WalletContextConfigSingle(navigationContextConfigsQualifier) as Definition<WalletNavigationContextConfig>
                // A null qualifier registers the config under its type alone. Any other
                // unqualified WalletNavigationContextConfig definition would use the same key.
                val contextFactory = _singleInstanceFactory(null, contextDefinition)
                ModuleBindingUtils.registerSingle(module, contextFactory, contextFactory, module, "module")
                module.prepareForCreationAtStart(contextFactory)

                val secondDefinition =
                    CouponEventHandlerSingle(navigationEventHandlersQualifier) as Definition<NavigationEventHandler>
                // This is the same three-step pattern as the first handler, with the second
                // qualifier keeping this coupon handler's key distinct.
                val secondFactory = _singleInstanceFactory(secondLoyaltyNavigationQualifier, secondDefinition)
                ModuleBindingUtils.registerSingle(module, secondFactory, secondFactory, module, "module")
                module.prepareForCreationAtStart(secondFactory)

                val thirdDefinition =
                    RewardsEventHandlerSingle(navigationEventHandlersQualifier) as Definition<NavigationEventHandler>
                val thirdFactory = _singleInstanceFactory(thirdLoyaltyNavigationQualifier, thirdDefinition)
                ModuleBindingUtils.registerSingle(module, thirdFactory, thirdFactory, module, "module")
                module.prepareForCreationAtStart(thirdFactory)

                val fourthDefinition =
                    WalletEventHandlerSingle(navigationEventHandlersQualifier) as Definition<NavigationEventHandler>
                val fourthFactory = _singleInstanceFactory(fourthLoyaltyNavigationQualifier, fourthDefinition)
                ModuleBindingUtils.registerSingle(module, fourthFactory, fourthFactory, module, "module")
                // If this call were dropped, the wallet handler would be created lazily on its
                // first request instead of when Koin starts.
                module.prepareForCreationAtStart(fourthFactory)

                Unit
            }
            // The string argument is not used.
            else -> Unit
        }
    }
}
