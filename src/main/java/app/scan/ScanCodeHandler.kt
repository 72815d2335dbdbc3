/*
 * Turns a scanned code into an OnCodeScan intent on the scanner view model, forwarding only the
 * first string argument.
 */
package app.scan

import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerIntent.OnCodeScan

internal class ScanCodeHandler(
    private val viewModel: AndroidScannerScreenViewModel,
) : (String, String) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
    ) {
        viewModel.scannerViewModel.onIntent(OnCodeScan(p1))
    }
}
