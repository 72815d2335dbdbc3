/*
 * Redraws the Android camera barcode scanner from values captured at construction: a modifier,
 * result and error callbacks, enabled and preview switches, a label, an options map and the
 * changed flags. Each invoke takes only a Composer, forces the flags and forwards everything, in
 * constructor order, to SwiftlyCameraBarcodeScannerAndroid.
 */
package app.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyBarcodeScannerAndroidKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwiftlyCameraBarcodeScannerContent implements Function2 {
    public final Modifier modifier;
    public final Function1 onResult;
    public final Function2 onError;
    public final boolean isEnabled;
    public final boolean showPreview;
    public final String label;
    /**
     * The map is kept as the same reference that was passed in, so any later change to it is what
     * the next invoke forwards.
     */
    public final Map options;
    public final int changedFlags;

    public SwiftlyCameraBarcodeScannerContent(
            Modifier modifier,
            Function1 onResult,
            Function2 onError,
            boolean isEnabled,
            boolean showPreview,
            String label,
            Map options,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.onResult = onResult;
        this.onError = onError;
        this.isEnabled = isEnabled;
        this.showPreview = showPreview;
        this.label = label;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();

        // With flags 8, the call passes updateChangedFlags(9); the set bit 0 makes the scanner run
        // rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(
                changedFlags | 1
        );

        SwiftlyBarcodeScannerAndroidKt.SwiftlyCameraBarcodeScannerAndroid(
                modifier,
                onResult,
                onError,
                isEnabled,
                showPreview,
                label,
                options,
                $composer,
                updateChangedFlags
        );

        return Unit.INSTANCE;
    }
}
