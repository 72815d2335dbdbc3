/*
 * Supplies either a web view message handler configuration or the Android notification settings
 * view model, chosen by caseId, each built from scope lookups.
 */
package app.di.registry

import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewModel
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewModelAndroid
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// caseId selects which of the two definitions this instance creates
class JsConfigDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        when (caseId) {
            // This get has no type argument, so its type is inferred from the constructor's first
            // parameter. The list names the single handler this configuration carries.
            0 -> JSMessageHandlerConfig(
                get(),
                listOf(
                    "checkoutHandler",
                ),
            )
            else -> NotificationSettingsViewModelAndroid(get<NotificationSettingsViewModel>())
        }
    }
}
