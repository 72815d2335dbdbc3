/*
 * Two-argument function that re-renders SwiftlyDirectionsButtonPreview with the given Composer. It
 * passes the changedFlags captured at construction, with the lowest bit set and run through
 * updateChangedFlags.
 */
package app.ui.directions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydirectionsbutton.SwiftlyDirectionsButtonPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyDirectionsButtonPreviewLambda implements Function2 {
    public final int changedFlags;

    public SwiftlyDirectionsButtonPreviewLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Unlike the non-preview composables here, the preview takes the flags before the
        // composer.
        SwiftlyDirectionsButtonPreviewKt.SwiftlyDirectionsButtonPreview(updated, composer);
        return Unit.INSTANCE;
    }
}
