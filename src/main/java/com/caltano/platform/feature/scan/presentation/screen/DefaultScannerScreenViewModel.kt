/*
 * Screen-level view model that combines the camera-permission and scanner view models as its
 * children. Screen arguments are turned into arguments for each child. Scan results from the
 * children are re-emitted as screen external events. Back presses become a DidPressBack external
 * event. The view state holds only the common view state and a dark close button.
 */
package com.caltano.platform.feature.scan.presentation.screen

import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionArguments
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerArguments
import com.caltano.platform.feature.scan.presentation.scanner.ScannerExternalEvents
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewModel
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The constructor properties are also the list handed to the base class, and getChildArguments
 * matches children against these same instances.
 */
class DefaultScannerScreenViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    override val cameraPermissionViewModel: CameraPermissionViewModel,
    override val scannerViewModel: ScannerViewModel
) : CompositeViewModel<ScannerScreenModelState, ScannerScreenArguments, Intent, ScannerScreenViewState, ExternalEvent>(
    listOf(
        cameraPermissionViewModel,
        scannerViewModel
    ),
    singleThreadDispatcher,
    viewModelDependencies,
    ScannerScreenModelStateFactory
),
    ScannerScreenViewModel {

    override suspend fun handleCommonIntent(intent: CommonIntent) {
        // Only OnBackPressed is intercepted here; every other common intent falls through to the
        // base handling.
        when (intent) {
            is CommonIntent.OnBackPressed -> handleExternalEvent(
                CommonExternalEvent.DidPressBack()
            )
            else -> super.handleCommonIntent(intent)
        }
    }

    // The screen has no intents of its own.
    override suspend fun handleIntent(state: ScannerScreenModelState, intent: Intent) = Unit

    /**
     * Children are matched against the two injected instances, and any other child throws
     * IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: ScannerScreenArguments): Any? =
        when (child) {
            // Passes the screen's scanPurpose on, so the scanner child uses the same purpose as
            // the screen.
            scannerViewModel -> ScannerArguments(scanPurpose = args.scanPurpose)
            cameraPermissionViewModel -> CameraPermissionArguments()
            else -> throw IllegalArgumentException("Unknown child $child")
        }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // A product scan is reduced to its product id and a basic scan to its raw string, and any
        // other child event is dropped here.
        when (externalEvent) {
            is ScannerExternalEvents.DidProductScan -> handleExternalEvent(
                ScannerScreenExternalEvent.DidProductScan(externalEvent.product.id)
            )
            is ScannerExternalEvents.DidBasicScan -> handleExternalEvent(
                ScannerScreenExternalEvent.DidBasicScan(externalEvent.scanString)
            )
            else -> Unit
        }
    }

    /**
     * The close button's click dispatches CommonIntent.OnBackPressed, the same intent that
     * handleCommonIntent maps to DidPressBack.
     */
    override fun mapViewState(currentState: ScannerScreenModelState) =
        ScannerScreenViewState(
            commonViewState = currentState.commonViewState,
            swiftlyCloseButtonViewState = SwiftlyCloseButtonViewState(
                buttonType = SwiftlyCloseButtonType.OnDark,
                clickAction = { onIntent(CommonIntent.OnBackPressed) }
            )
        )
}
