package com.caltano.platform.feature.scan.presentation.scanner

import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.scan.SwiftlyScanViewState

/**
 * The camera scanner: a read code is looked up as a product, or handed out as it is for loyalty
 * and any-code scans.
 */
interface ScannerViewModel : MviViewModel<ScannerArguments, ScannerIntent, ScannerViewState, ScannerExternalEvents>

data class ScannerArguments(val scanPurpose: ScanPurpose) : Arguments

/**
 * [error] is shown only while [showAlert] is true.
 */
data class ScannerViewState(
    override val commonViewState: CommonViewState,
    val error: InContentAlertViewState,
    val flashlightState: SwiftlyScanViewState.Flashlight,
    val showAlert: Boolean,
    val resumeScanningRequestId: String?,
) : ViewStateCommon<ScannerViewState>

/**
 * A product scan with no errors and the flashlight off.
 */
internal object ScannerModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ScannerModelState(
        commonState = CommonState(),
        scanPurpose = ScanPurpose.Product,
        productNotFound = false,
        unknownError = false,
        networkError = false,
        isFlashlightEnabled = false,
        resumeScanningRequestId = null,
    )
}
