/*
 * Draws the scanner screen. It collects three view-state flows from the given view model: camera
 * permission, scanner and screen. Inside a BoxWithConstraints it then stacks the caller's scanner
 * content, a top-end close button, an optional in-content alert, a full-size dimmed overlay shaped
 * by SwiftlyScanOverlayShape, and a centred SwiftlyScan frame. Children are drawn in the order
 * they are declared, so the overlay box lies above the scanner content. Each flow drives
 * recomposition, so a change in permission or scanner state redraws the layers.
 */
package com.caltano.platform.framework.scan.ui.compose.android

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.atom.close.SwiftlyCloseButton
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.organism.swiftlyscan.SwiftlyScan
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewState
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * The scanner slot gets the permission's showCamera flag and the scanner state, so the caller
 * renders the camera preview itself. The lint suppression is there because no constraint from the
 * BoxWithConstraints scope is read.
 */
@Composable
@SuppressLint("UnusedBoxWithConstraintsScope")
fun SwiftlyScanScreen(
    // region Parameters
    viewModel: AndroidScannerScreenViewModel,
    scanner: @Composable (permissionGranted: Boolean, viewState: ScannerViewState) -> Unit,

    // endregion
) {

    // region View States
    val permissionViewState: CameraPermissionViewState by
    viewModel.cameraPermissionViewModel.viewStateFlow.collectAsState(
        viewModel.cameraPermissionViewModel.viewState
    )
    // Each collectAsState is seeded with the view model's current viewState, so the first
    // composition already has real state before the flow emits.
    val scannerViewState: ScannerViewState by
    viewModel.scannerViewModel.viewStateFlow.collectAsState(
        viewModel.scannerViewModel.viewState
    )
    // Screen-level state only feeds the close button's view state.
    val scannerScreenViewState by viewModel.viewStateFlow.collectAsState(
        viewModel.viewState
    )
    // endregion

    // region Scanner Screen
    BoxWithConstraints {

        // region Scanner
        scanner(permissionViewState.showCamera, scannerViewState)
        // endregion

        // region SwiftlyCloseButton
        SwiftlyCloseButton(
            modifier =
                Modifier.align(Alignment.TopEnd).testTag(TestTag.SwiftlyScanSwiftlyCloseButton),
            state = scannerScreenViewState.swiftlyCloseButtonViewState
        )
        // endregion

        // region Alerts
        if (scannerViewState.showAlert) {
            // The alert is composed only while showAlert is true, and its content comes from the
            // scanner's error state.
            InContentAlert(viewState = scannerViewState.error)
        }
        // endregion

        // region SwiftlyScan
        Box(
            modifier =
                Modifier.fillMaxWidth(1f)
                    .fillMaxHeight(1f)
                    .background(
                        LocalComposeSwiftlyColor.current.systemDim35,
                        SwiftlyScanOverlayShape
                    )
        )
        // The scan frame's state source depends on camera permission.
        SwiftlyScan(
            modifier = Modifier.align(Alignment.Center),
            swiftlyScanViewState =
                if (permissionViewState.showCamera) {
                    // With the camera shown, the frame reflects the scanner's flashlight state.
                    scannerViewState.flashlightState
                } else {
                    // Without camera permission, the frame shows the permission view model's scan
                    // state.
                    permissionViewState.scanViewState
                }
        )
        // endregion

    }
    // endregion

}
