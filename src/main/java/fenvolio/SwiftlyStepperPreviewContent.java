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
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        int $changed = flags;
        ((Integer)o1).intValue();
        // Bit 0 is forced on, so flags 0 reaches updateChangedFlags as 1; o1 must be a non-null
        // Integer.
        SwiftlyStepperPreviewKt.SwiftlyStepperPreview(RecomposeScopeImplKt.updateChangedFlags($changed | 1), $composer);

        return Unit.INSTANCE;
    }
}
