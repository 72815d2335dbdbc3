package com.caltano.platform.feature.scan.presentation.screen

import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewModel
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel

/**
 * The scanner screen: the camera permission step, then the scanner, under a close button.
 */
interface ScannerScreenViewModel : ScreenViewModel<ScannerScreenArguments, Intent, ScannerScreenViewState, ExternalEvent> {
    val cameraPermissionViewModel: CameraPermissionViewModel
    val scannerViewModel: ScannerViewModel
}

data class ScannerScreenArguments(val scanPurpose: ScanPurpose) : Arguments

data class ScannerScreenModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {
    /** What the screen shows of itself: its children's merged common state. */
    val commonViewState: CommonViewState get() = childrenViewState

    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) =
        copy(commonState = common, childrenViewState = childrenViewState)
}

internal object ScannerScreenModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ScannerScreenModelState(CommonState(), CommonViewState())
}

/**
 * What the scanner screen tells its router: a code read as it is, or the product it names.
 */
sealed class ScannerScreenExternalEvent : ExternalEvent {
    /**
     * Carries the raw scanned string, unlike a product scan, which carries only the product id.
     */
    data class DidBasicScan(
        val scanData: String
    ) : ScannerScreenExternalEvent()

    data class DidProductScan(val productId: String) : ScannerScreenExternalEvent()
}
