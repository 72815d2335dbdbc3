/*
 * Bundles five behaviours chosen by an integer: emitting the name "UpdateTitle", logging a card
 * tap, accepting a Boolean, adding scan navigation and lifecycle definitions to a Koin module, and
 * marking a wallet state as loaded. Branch 3 changes the Module it receives, and the wallet branch
 * returns a new state copy.
 */
package app.queries

import app.scan.definitions.MLKitLifecycleMixinFactory
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLKitLifecycleMixinImpl
import com.caltano.platform.framework.scan.ui.compose.koin.ScanNavigationContextConfigSingle
import com.caltano.platform.framework.scan.ui.compose.koin.ScanNavigationEventHandlerSingle
import com.caltano.platform.framework.scan.ui.compose.koin.scanNavigationEventHandlerQualifier
import com.caltano.platform.framework.scan.ui.compose.navigation.ScanNavigationContextConfig
import com.caltano.platform.framework.scan.ui.compose.navigation.ScanNavigationEventHandler
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.wallet.WalletModelState
import com.caltano.platform.util.slog
import org.koin.core.module.Module

class ShoppingModuleLambda(@JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any integer above 3 reaches the last branch, which copies a WalletModelState with its
        // common dataLoadState set to Loaded.
        when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val emit = p1 as (String) -> Unit;
                emit("UpdateTitle");
                return Unit;
            }
            1 -> {
                p1 as String;
                slog.d { "SwiftlyVProductCard 'StackedNewPrice' card tapped" };
                return Unit;
            }
            2 -> {
                p1 as Boolean;
                return Unit;
            }
            3 -> {
                // Both singles use createdAtStart, so Koin builds them when the container starts
                // rather than on first lookup; the handler is registered under
                // scanNavigationEventHandlerQualifier, so lookups must supply that qualifier.
                val module = p1 as Module;
                // navigation handlers and context configs are contributed into shared sets
                module.single<ScanNavigationEventHandler>(scanNavigationEventHandlerQualifier, createdAtStart = true, definition = ScanNavigationEventHandlerSingle(navigationEventHandlersQualifier));
                module.single<ScanNavigationContextConfig>(createdAtStart = true, definition = ScanNavigationContextConfigSingle(navigationContextConfigsQualifier));
                // A factory builds a fresh mixin on every request, passing the Koin scope and
                // request parameters to MLKitLifecycleMixinFactory; the cast throws if that call
                // returns another type.
                module.factory<SwiftlyMLKitLifecycleMixinImpl> { MLKitLifecycleMixinFactory()(this, it) as SwiftlyMLKitLifecycleMixinImpl };
                return Unit;
            }
            else -> return (p1 as WalletModelState).let { it.copy(commonState = it.commonState.copy(dataLoadState = LoadState.Loaded)) };
        }
    }
}
