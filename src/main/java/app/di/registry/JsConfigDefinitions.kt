package app.di.registry

import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewModel
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewModelAndroid
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal fun jsConfigDefinitions(): Module = module {
    // The first argument's type is inferred from the constructor. Handler names go in this list.
    single {
        JSMessageHandlerConfig(
            get(),
            listOf(
                "checkoutHandler",
            ),
        )
    }
    // Wraps the shared view model so the Android lifecycle owns it.
    viewModel {
        NotificationSettingsViewModelAndroid(get<NotificationSettingsViewModel>())
    }
}
