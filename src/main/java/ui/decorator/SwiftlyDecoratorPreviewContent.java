/*
 * Reruns SwiftlyDecoratorPreview with a given Composer, reusing the captured changed mask with its
 * lowest bit set, and returns Unit.
 */
package ui.decorator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecoratorPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyDecoratorPreviewContent implements Function2 {
    public final int changedFlags;

    public SwiftlyDecoratorPreviewContent(int changed) {
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The intValue call above forces the Integer cast and unboxing, but its result is
        // discarded. A stored mask of 0 is sent on as updateChangedFlags(1).
        SwiftlyDecoratorPreviewKt.SwiftlyDecoratorPreview(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Composer) composerArg);
        return Unit.INSTANCE;
    }
}
