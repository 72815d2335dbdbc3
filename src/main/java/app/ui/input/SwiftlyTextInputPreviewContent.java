/*
 * Replays SwiftlyTextInputPreview using only the captured flags, ORing in 1 before
 * updateChangedFlags so that the preview runs; the Composer goes in as the second argument.
 */
package app.ui.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInputPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyTextInputPreviewContent implements Function2 {

    public final int $capturedChangedFlags;

    public SwiftlyTextInputPreviewContent(int changedFlags) {
        this.$capturedChangedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast first, and the Integer is unboxed and dropped, so a null there
        // throws NullPointerException before the preview runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SwiftlyTextInputPreviewKt.SwiftlyTextInputPreview(RecomposeScopeImplKt.updateChangedFlags(this.$capturedChangedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
