/*
 * Registers interstitial navigation support in a Koin module by adding one context config and one
 * navigation event handler as singletons into the framework's qualified sets. Calling an instance
 * with a module performs both registrations.
 */
package app.interstitial

import com.caltano.platform.compose.interstitials.koin.interstitialQualifier
import com.caltano.platform.compose.interstitials.navigation.InterstitialNavigationContextConfig
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.compose.interstitials.navigation.InterstitialAdNavigationEventHandler
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.util.koin.intoSetSingle
import org.koin.core.module.Module

class InterstitialNavigationKoinModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Contributes the interstitial context config to the framework's config set.
        module.intoSetSingle<InterstitialNavigationContextConfig>(navigationContextConfigsQualifier) {
            InterstitialNavigationContextConfig()
        }
        // Contributes the interstitial navigation handler to the framework's handler set.
        module.intoSetSingle<NavigationEventHandler>(navigationEventHandlersQualifier, interstitialQualifier) {
            // The handler is registered with interstitialQualifier as well as the set qualifier,
            // while the config entry above uses only the set qualifier.
            InterstitialAdNavigationEventHandler()
        }
    }
}
