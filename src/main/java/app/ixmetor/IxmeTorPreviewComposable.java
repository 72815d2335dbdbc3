/*
 * Invokes the SwiftlyIxmeTor preview composable with the stored flags, after setting their lowest
 * bit through updateChangedFlags, and returns Unit. The incoming int is checked as an Integer and
 * otherwise ignored.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IxmeTorPreviewComposable implements Function2 {
    public final int changed;

    public IxmeTorPreviewComposable(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Unlike SwiftlyIxmeTor and SplashScreen, this call takes the flags before the composer.
        SwiftlyIxmeTorPreviewKt.SwiftlyIxmeTorPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
