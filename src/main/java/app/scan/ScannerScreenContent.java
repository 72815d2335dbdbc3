/*
 * Renders SwiftlyMLKitScanScreen for a stored AndroidScannerScreenViewModel with the Composer
 * passed to invoke, returning Unit. Only the view model and a changed mask are kept, so every call
 * draws from the same view model.
 */
package app.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel;
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLkitScanScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScannerScreenContent implements Function2 {
    public final AndroidScannerScreenViewModel viewModel;
    public final int changedFlags;

    public ScannerScreenContent(
            AndroidScannerScreenViewModel androidScannerScreenViewModel,
            int changedFlags
    ) {
        this.viewModel = androidScannerScreenViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();

        // Bit 0 forces the screen to run; flags of 4 become 5 before updateChangedFlags is
        // applied.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(
                this.changedFlags | 1
        );

        SwiftlyMLkitScanScreenKt.SwiftlyMLKitScanScreen(
                this.viewModel,
                $composer,
                updateChangedFlags
        );

        return Unit.INSTANCE;
    }
}
