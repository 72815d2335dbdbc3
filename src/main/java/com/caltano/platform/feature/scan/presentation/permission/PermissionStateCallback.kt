/*
 * Takes each camera permission state reported to the view model, stores it in model state and,
 * when the state is DeniedAlways, shows a modal that offers to open the app settings. The dialog's
 * actions call back into the view model: confirm becomes OnSystemPreferenceRequest, and cancel or
 * dismissal becomes OnDismissDialog.
 */
package com.caltano.platform.feature.scan.presentation.permission

import com.caltano.platform.permissions.SwiftlyPermissionController.PermissionState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState

class PermissionStateCallback(
    private val viewModel: DefaultCameraPermissionViewModel,
) : (PermissionState) -> Unit {

    override fun invoke(permissionState: PermissionState) {
        // Every reported state is stored first, whatever its value, so mapViewState and later
        // intents see the newest state.
        viewModel.updateState {
            copy(permissionState = permissionState)
        }
        // Only DeniedAlways shows a dialog; the other states leave any dialog that is already
        // shown as it is.
        if (permissionState == PermissionState.DeniedAlways) {
            val dialogState = SwiftlyDialogViewState.ModalNoIcon(
                title = viewModel.stringProvider.string(res = Strings.scan_permission_dialog_always_denied_title),
                description = viewModel.stringProvider.string(res = Strings.scan_permission_dialog_always_denied_desc),
                buttons = ModalButtonViewState.defaultButtons(
                    cancelButtonText = viewModel.stringProvider.string(res = Strings.scan_permission_dialog_always_denied_no),
                    callToActionText = viewModel.stringProvider.string(res = Strings.scan_permission_dialog_always_denied_yes),
                    onCancel = viewModel::onPermissionDialogDismissed,
                    onCallToAction = viewModel::onPermissionDialogConfirmed,
                ),
                onDismissRequest = viewModel::onPermissionDialogDismissed,
            )
            // Confirming the dialog leads to openAppSettings through handleIntent.
            viewModel.showDialog(dialogState)
        }
    }
}
