/*
 * Two-argument function that re-renders SwiftlyLocationRowPreview with the given Composer. It
 * passes the stored changedFlags with their lowest bit set and run through updateChangedFlags.
 */
package app.ui.location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlylocationrow.SwiftlyLocationRowPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyLocationRowPreviewLambda implements Function2 {
    public final int changedFlags;

    public SwiftlyLocationRowPreviewLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, a stored 6 becomes 7, while an odd value such as 7 stays 7 before
        // updateChangedFlags.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyLocationRowPreviewKt.SwiftlyLocationRowPreview(updated, composer);
        return Unit.INSTANCE;
    }
}
