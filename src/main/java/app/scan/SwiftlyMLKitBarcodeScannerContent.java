/*
 * Redraws the SwiftlyMLKitBarcodeScanner composable from state captured at construction: a
 * modifier, an enabled switch, a loaded toggle view state, a label, and three callbacks for
 * results, success and errors. invoke supplies only the Composer. The stored flags are forced and
 * handed on with the other values in constructor order, and Unit comes back.
 */
package app.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLKitBarcodeScannerKt;
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwiftlyMLKitBarcodeScannerContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Only the Loaded variant of SwiftlyToggleViewState can be stored, so the toggle must have
     * finished loading before this object is built.
     */
    public final SwiftlyToggleViewState.Loaded toggleState;
    public final String label;
    public final Function2 onResult;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final int changedFlags;

    public SwiftlyMLKitBarcodeScannerContent(
            Modifier modifier,
            boolean enabled,
            SwiftlyToggleViewState.Loaded toggleState,
            String label,
            Function2 onResult,
            Function1 onSuccess,
            Function1 onError,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.toggleState = toggleState;
        this.label = label;
        this.onResult = onResult;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Bit 0 is the force flag: flags 0 become 1 and flags 3 stay 3, before updateChangedFlags
        // runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(
                changedFlags | 1
        );

        SwiftlyMLKitBarcodeScannerKt.SwiftlyMLKitBarcodeScanner(
                modifier,
                enabled,
                toggleState,
                label,
                onResult,
                onSuccess,
                onError,
                $composer,
                updateChangedFlags
        );

        return Unit.INSTANCE;
    }
}
