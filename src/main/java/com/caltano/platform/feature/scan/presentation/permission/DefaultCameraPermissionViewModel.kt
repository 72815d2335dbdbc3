/*
 * Drives the camera permission screen by reading the CAMERA permission state, storing it in model
 * state and turning it into a scan request view. The state is read on attach and again on each
 * activation, and every read or request result goes through PermissionStateCallback. The view's
 * button, the dialog's confirm action and the dialog's dismiss action all become intents that
 * handleIntent turns into a permission request, an app settings launch or a dialog dismissal. A
 * one-shot skipPermissionCheck flag in model state lets onActive mark the state Granted without
 * asking the controller.
 */
package com.caltano.platform.feature.scan.presentation.permission

import com.caltano.platform.feature.bralevo.presentation.permission.CameraPermissionIntent
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.permissions.SwiftlyPermissionController
import com.caltano.platform.permissions.SwiftlyPermissionController.PermissionState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.scan.SwiftlyScanViewState
import kotlinx.coroutines.CoroutineDispatcher

class DefaultCameraPermissionViewModel internal constructor(
    private val permissionController: MobileSwiftlyPermissionController,
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<CameraPermissionModelState, CameraPermissionArguments, CameraPermissionIntent, CameraPermissionViewState, Any>(
    modelStateFactory = CameraPermissionModelStateFactory,
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
),
    CameraPermissionViewModel {

    /**
     * Internal so that PermissionStateCallback can build the dialog texts with the same provider.
     */
    internal val stringProvider: SwiftlyStringProvider = viewModelDependencies.stringProvider
    /**
     * Built once per view model and shared by checkCameraState and requestCameraPermission, so
     * both paths store the state and raise the always-denied dialog in the same way.
     */
    private val permissionStateCallback = PermissionStateCallback(this)

    override suspend fun handleIntent(state: CameraPermissionModelState, intent: CameraPermissionIntent) {
        // The outcome depends on the stored permissionState as well as the intent, so the same
        // button click can lead to a permission request or to the app settings.
        when (intent) {
            is CameraPermissionIntent.OnPermissionRequest -> when (state.permissionState) {
                // Here state can't be Granted because in that case we don't need to ask for permission (it is checked in onActive)
                // Denied & NotDetermined can ask for permission
                PermissionState.NotDetermined, PermissionState.Denied -> requestCameraPermission()
                // Once the state is DeniedAlways, a click opens the app settings instead of making
                // another request.
                PermissionState.DeniedAlways -> permissionController.openAppSettings()
                // The when must cover every state; a click while Granted does nothing.
                PermissionState.Granted -> Unit
            }

            is CameraPermissionIntent.OnSystemPreferenceRequest -> permissionController.openAppSettings()

            is CameraPermissionIntent.OnDismissDialog -> dismissDialog()
        }
    }

    /**
     * Rebuilt from model state alone, for example: Denied gives a Primary button with the request
     * text, while DeniedAlways gives a Secondary button with the always-denied text. Both buttons
     * send OnPermissionRequest, and handleIntent then picks the action from the stored state.
     */
    override fun mapViewState(
        state: CameraPermissionModelState,
    ): CameraPermissionViewState = CameraPermissionViewState(
        commonViewState = mapCommonState(state, stringProvider),
        scanViewState = SwiftlyScanViewState.Request(
            swiftlyHeadlineViewState = SwiftlyHeadlineViewState.Simple(title = SemanticText.Raw(stringProvider.string(res = Strings.scan_permission_request_title))),
            descriptionText = stringProvider.string(res = Strings.scan_permission_request_description),
            swiftlyButtonViewState = when (state.permissionState) {
                PermissionState.Denied, PermissionState.NotDetermined -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = stringProvider.string(res = Strings.scan_permission_request_button_text)),
                    state = SwiftlyButtonState.Active,
                    style = SwiftlyButtonStyle.Primary,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onRequestPermissionIntent,
                )

                // Granted shares the secondary button, but in that case showCamera is true.
                PermissionState.DeniedAlways, PermissionState.Granted -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = stringProvider.string(res = Strings.scan_permission_always_denied_button_text)),
                    state = SwiftlyButtonState.Active,
                    style = SwiftlyButtonStyle.Secondary,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onRequestPermissionIntent,
                )
            },
            requestPermission = ::onRequestPermissionIntent,
        ),
        showCamera = state.permissionState == PermissionState.Granted,
    )

    /**
     * Reads the current state once when arguments arrive, so the first view already reflects the
     * real permission.
     */
    override fun onAttached(args: CameraPermissionArguments) {
        super.onAttached(args)
        launchAttached {
            checkCameraState()
        }
    }

    override fun onActive() {
        super.onActive()
        // Runs on every activation, so a permission state that changed while the screen was
        // inactive is read again.
        launchAttached {
            // As the skipPermission flag is one time useage, we can just set it to false when we have consumed it
            if (modelState.skipPermissionCheck) {
                // If the flah is set we can directly go to success state.
                updateState { copy(skipPermissionCheck = false, permissionState = PermissionState.Granted) }
            } else {
                checkCameraState()
            }
        }
    }

    /**
     * The buttons call this instead of acting directly, so every click goes through handleIntent.
     */
    private fun onRequestPermissionIntent() {
        onIntent(CameraPermissionIntent.OnPermissionRequest)
    }

    /**
     * Confirming the always-denied dialog opens the app settings.
     */
    internal fun onPermissionDialogConfirmed() {
        onIntent(CameraPermissionIntent.OnSystemPreferenceRequest)
    }

    /**
     * Used for both the dialog's cancel button and its dismiss request.
     */
    internal fun onPermissionDialogDismissed() {
        onIntent(CameraPermissionIntent.OnDismissDialog)
    }

    private suspend fun checkCameraState() {
        // Passes the queried state straight to the callback, which stores it and shows the dialog
        // if it is DeniedAlways.
        val permissionState = permissionController.getPermissionState(permission = SwiftlyPermissionController.Permission.CAMERA)
        permissionStateCallback(permissionState)
    }

    private suspend fun requestCameraPermission() {
        // The result of the request takes the same callback path, so a request that ends in
        // DeniedAlways also raises the settings dialog.
        val permissionState = permissionController.providePermission(permission = SwiftlyPermissionController.Permission.CAMERA)
        permissionStateCallback(permissionState)
    }
}
