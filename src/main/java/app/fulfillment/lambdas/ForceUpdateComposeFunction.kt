/*
 * Works as a selector-driven one-argument callback: the constructor's selector picks a branch, and
 * the argument is cast to whatever that branch expects. The branches mark the store-search state
 * as setting a store, log a verbose tap message, return a fixed error, add four sample count-badge
 * rows to a lazy list, or register the force-update navigation handler and context configuration
 * in a Koin module. A wrong argument type for the chosen branch throws ClassCastException. Only
 * selectors 0 and 3 return something other than Unit.
 */
package app.fulfillment.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import co.touchlab.kermit.Severity
import com.caltano.platform.compose.componentlib.ui.countBadgeSampleLambda1
import com.caltano.platform.compose.componentlib.ui.countBadgeSampleLambda2
import com.caltano.platform.compose.componentlib.ui.countBadgeSampleLambda3
import com.caltano.platform.compose.componentlib.ui.countBadgeSampleLambda4
import com.caltano.platform.compose.forceupdate.koin.AndroidForceUpdateComposeModuleProviderGetModulesLambda2IntoSetSingle1
import com.caltano.platform.compose.forceupdate.koin.AndroidForceUpdateComposeModuleProviderGetModulesLambda2IntoSetSingleDefault1
import com.caltano.platform.compose.forceupdate.koin.forceUpdateQualifier
import com.caltano.platform.compose.forceupdate.navigation.ForceUpdateNavigationContextConfig
import com.caltano.platform.compose.forceupdate.navigation.ForceUpdateNavigationEventHandler
import com.caltano.platform.domain.auth.SettingsInteractor.SettingsError.UnknownError
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.util.logger
import org.koin.core.module.Module

class ForceUpdateComposeFunction(
    @JvmField val selector: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (selector) {
            0 -> {
                val prev = value as FulfillmentStoreSearchScreenModelState
                // Only the flag changes, and copy keeps every other field of the previous state.
                return prev.copy(isSettingStore = true)
            }

            1 -> {
                val tag = logger.tag
                val severity = Severity.Verbose
                // Verbose is the lowest kermit severity, so this message is written only when the
                // configured minimum is Verbose itself.
                if (logger.config.minSeverity.compareTo(severity) <= 0) {
                    logger.processLog(
                        severity,
                        tag,
                        null,
                        "Tapped 'Vertical Info Hug Truncate'",
                    )
                }
                return Unit
            }

            2 -> {
                // A non-String argument throws here, and otherwise nothing happens beyond
                // returning Unit.
                value as String
                return Unit
            }

            3 -> {
                return UnknownError
            }

            4 -> {
                val listScope = value as LazyListScope
                // Items appear in call order, so the four badge samples render as rows one to four
                // in this sequence.
                listScope.item(content = countBadgeSampleLambda1)
                listScope.item(content = countBadgeSampleLambda2)
                listScope.item(content = countBadgeSampleLambda3)
                listScope.item(content = countBadgeSampleLambda4)
                return Unit
            }

            else -> {
                val module = value as Module
                // With createdAtStart, Koin builds both instances eagerly when it starts instead
                // of on first lookup. The handler is registered under forceUpdateQualifier, while
                // the config has no qualifier and is keyed by its type alone. Each definition is
                // constructed with its own collection qualifier.
                module.single<ForceUpdateNavigationEventHandler>(
                    qualifier = forceUpdateQualifier,
                    createdAtStart = true,
                    definition = AndroidForceUpdateComposeModuleProviderGetModulesLambda2IntoSetSingle1(navigationEventHandlersQualifier),
                )
                module.single<ForceUpdateNavigationContextConfig>(
                    createdAtStart = true,
                    definition = AndroidForceUpdateComposeModuleProviderGetModulesLambda2IntoSetSingleDefault1(navigationContextConfigsQualifier),
                )
                return Unit
            }
        }
    }
}
