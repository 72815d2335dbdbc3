/*
 * Restart block for the alert preview, holding only the changed mask because the preview call
 * takes no other inputs.
 */
package app.lanrario;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.alert.SwiftlyAlertPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the SwiftlyAlert preview with the captured flags.
public final class SwiftlyAlertPreviewComposable implements Function2 {
    public final int $$changed;

    public SwiftlyAlertPreviewComposable(int changed) {
        $$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 of the stored mask before updateChangedFlags, then redraws with the Composer
        // taken from the first argument; the second argument is unused.
        SwiftlyAlertPreviewKt.SwiftlyAlertPreview(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }

}
