/*
 * Draws the Swiftly scan screen from a stored AndroidScannerScreenViewModel and a composable
 * content lambda, using the Composer handed to invoke. The stored flags are forced and passed
 * through as the screen's changed mask, and Unit is returned.
 */
package app.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel;
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyScanScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanScreenContent implements Function2 {
    public final AndroidScannerScreenViewModel viewModel;
    public final ComposableLambdaImpl content;
    public final int changedFlags;

    public ScanScreenContent(
            AndroidScannerScreenViewModel viewModel,
            ComposableLambdaImpl androidScannerScreenViewModel,
            int changedFlags
    ) {
        this.viewModel = viewModel;
        // The constructor parameter named androidScannerScreenViewModel is the
        // ComposableLambdaImpl, and it is kept as content; the view model is the separate
        // viewModel parameter.
        this.content = androidScannerScreenViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();

        // The OR sets bit 0, so 2 becomes 3 and the scan screen is forced to run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(
                this.changedFlags | 1
        );
        SwiftlyScanScreenKt.SwiftlyScanScreen(
                this.viewModel,
                this.content,
                $composer,
                updateChangedFlags
        );

        return Unit.INSTANCE;
    }
}
