/*
 * Builds the modal, without icon, that is shown when location access is not authorized. Title,
 * body and button labels all come from the string provider. The body inserts the app name in title
 * case and picks iOS or Android wording from the configured platform. The cancel button and a
 * dismiss request both call onPermissionDialogDismissed, and the settings button calls
 * onPermissionDialogConfirmed.
 */
package com.caltano.platform.feature.priretix.presentation.util

import com.caltano.platform.framework.config.Platform
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.util.titleCase

internal fun calculateNonAuthorizedLocationAlertViewState(
    viewModelDependencies: ViewModelDependencies,
    onPermissionDialogConfirmed: () -> Unit,
    onPermissionDialogDismissed: () -> Unit,
): SwiftlyDialogViewState.ModalNoIcon {
    return SwiftlyDialogViewState.ModalNoIcon(
        title = viewModelDependencies.stringProvider.string(Strings.location_services_device_title),
        description = run {
            val appName = viewModelDependencies.appConfigurationProvider.packageConfiguration.appName.titleCase()
            val platform = viewModelDependencies.appConfigurationProvider.platformConfiguration.platform
            // Only Platform.IOS gets the iOS body; every other platform value falls through to the
            // Android text.
            when (platform) {
                Platform.IOS ->
                    viewModelDependencies.stringProvider.formatted(Strings.location_services_iOS_body, appName)
                else ->
                    viewModelDependencies.stringProvider.formatted(Strings.location_services_android_body, appName)
            }
        },
        buttons = ModalButtonViewState.defaultButtons(
            cancelButtonText = viewModelDependencies.stringProvider.string(Strings.location_services_device_dismiss),
            callToActionText = viewModelDependencies.stringProvider.string(Strings.location_services_device_settings),
            onCancel = onPermissionDialogDismissed,
            onCallToAction = onPermissionDialogConfirmed,
        ),
        onDismissRequest = onPermissionDialogDismissed,
    )
}
