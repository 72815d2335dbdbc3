/*
 * Reducer that returns a copy of the scanner state with scanPurpose taken from the stored
 * arguments, keeping every other field unchanged.
 */
package app.scanner

import com.caltano.platform.feature.scan.presentation.scanner.ScannerArguments
import com.caltano.platform.feature.scan.presentation.scanner.ScannerModelState

class ScannerArgumentsStateReducer(
    private val arguments: ScannerArguments,
) : (ScannerModelState) -> ScannerModelState {
    override fun invoke(state: ScannerModelState): ScannerModelState = state.copy(
        scanPurpose = arguments.scanPurpose,
    )
}
