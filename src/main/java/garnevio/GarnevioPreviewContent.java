/*
 * Deferred preview redraw driven by a change mask alone, passed with the received Composer to
 * SwiftlyGarnevioPreview; invoke returns Unit.
 */
package garnevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GarnevioPreviewContent implements Function2 {

    public final int changed;

    public GarnevioPreviewContent(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The mask comes first and the Composer second here; its lowest bit is set before
        // updateChangedFlags, so a captured 0 becomes 1.
        SwiftlyGarnevioPreviewKt.SwiftlyGarnevioPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composerArg);
        return Unit.INSTANCE;
    }
}
