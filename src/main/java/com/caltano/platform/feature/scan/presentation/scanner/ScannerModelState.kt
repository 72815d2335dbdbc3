/*
 * Immutable scanner state holding the shared common state, the scan purpose, three separate error
 * flags, a flashlight flag and a nullable request id for resuming scanning.
 */
package com.caltano.platform.feature.scan.presentation.scanner

import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class ScannerModelState(
    override val commonState: CommonState,
    val scanPurpose: ScanPurpose,
    val productNotFound: Boolean,
    val unknownError: Boolean,
    val networkError: Boolean,
    val isFlashlightEnabled: Boolean,
    val resumeScanningRequestId: String?
) : StateCommon {
    /**
     * Replaces only commonState and keeps every scanner-specific field unchanged.
     */
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}
