/*
 * Wraps the three scan view models (screen, scanner and camera permission) in one class each, and
 * each delegates the MVI contract to the given model through MviViewModelWrapper. Only the screen
 * wrapper adds members: it forwards the permission and scanner child getters to the wrapped screen
 * model on each read. The permission wrapper takes its intent type from another feature's package,
 * and its event type is Any.
 */
package com.caltano.platform.feature.scan.presentation

import com.caltano.platform.feature.bralevo.presentation.permission.CameraPermissionIntent
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionArguments
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewState
import com.caltano.platform.feature.scan.presentation.scanner.ScannerArguments
import com.caltano.platform.feature.scan.presentation.scanner.ScannerExternalEvents
import com.caltano.platform.feature.scan.presentation.scanner.ScannerIntent
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewState
import com.caltano.platform.feature.scan.presentation.screen.ScannerScreenArguments
import com.caltano.platform.feature.scan.presentation.screen.ScannerScreenViewModel
import com.caltano.platform.feature.scan.presentation.screen.ScannerScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper

class AndroidScannerScreenViewModel(vm: ScannerScreenViewModel) :
    ScannerScreenViewModel,
    MviViewModelWrapper<ScannerScreenArguments, Intent, ScannerScreenViewState, ExternalEvent>(vm) {
    /**
     * Kept typed as ScannerScreenViewModel so the child getters can reach the wrapped model's
     * children.
     */
    private val scannerScreenViewModel = vm

    override val cameraPermissionViewModel: CameraPermissionViewModel
        get() = scannerScreenViewModel.cameraPermissionViewModel

    override val scannerViewModel: ScannerViewModel
        get() = scannerScreenViewModel.scannerViewModel
}

class AndroidScannerViewModel(vm: ScannerViewModel) :
    ScannerViewModel,
    MviViewModelWrapper<ScannerArguments, ScannerIntent, ScannerViewState, ScannerExternalEvents>(vm)

/**
 * The event type is Any, so this wrapper accepts events of any type.
 */
class AndroidCameraPermissionViewModel(vm: CameraPermissionViewModel) :
    CameraPermissionViewModel,
    MviViewModelWrapper<CameraPermissionArguments, CameraPermissionIntent, CameraPermissionViewState, Any>(vm)
