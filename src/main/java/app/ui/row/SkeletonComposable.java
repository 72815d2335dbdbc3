/*
 * Lets Compose redraw a skeleton row by forwarding the captured skeleton state, one typography and
 * the modifier to SwiftlyRowKt.updateRowSkeleton.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class SkeletonComposable implements Function2 {

    public final SwiftlyRowViewState.Skeleton skeleton;
    public final SwiftlyTypography typography;
    public final Modifier modifier;
    public final int changedFlags;

    public SkeletonComposable(SwiftlyRowViewState.Skeleton skeleton, SwiftlyTypography typography,
                              Modifier modifier, int changedFlags) {
        this.skeleton = skeleton;
        this.typography = typography;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags go in unchanged ahead of the composer, modifier, typography and skeleton; the
        // boxed int argument is never read, and the callee's result is returned.
        return SwiftlyRowKt.updateRowSkeleton(this.changedFlags, $composer, this.modifier, this.typography, this.skeleton);
    }
}
