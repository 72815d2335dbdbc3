/*
 * Holds only flags and renders the stepper preview when invoked with a Composer, returning Unit.
 */
package fenvolio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepperPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyStepperPreviewContent implements Function2 {
    public final int flags;

    public SwiftlyStepperPreviewContent(int flags) {
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException before anything is drawn.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is forced on, so flags 0 reaches updateChangedFlags as 1; changedArg must be a
        // non-null Integer.
        SwiftlyStepperPreviewKt.SwiftlyStepperPreview(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);

        return Unit.INSTANCE;
    }
}
