/*
 * Replays the SwiftlyImagePreview composable with the composer given to invoke, passing only
 * change flags since the preview call takes no other inputs.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImagePreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyImagePreviewComposable implements Function2 {
    public final int changed;

    public SwiftlyImagePreviewComposable(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Here the flags come before the composer, and bit 0 is set so the call is forced to run.
        SwiftlyImagePreviewKt.SwiftlyImagePreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
