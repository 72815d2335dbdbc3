/*
 * Re-invokes the library's SwiftlyRowPreview composable with the Composer it is given, after
 * setting the low bit of the captured change flags and passing them through updateChangedFlags.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyRowPreviewLambda implements Function2 {
    public final int $$changed;

    public SwiftlyRowPreviewLambda(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Unlike DefaultIconContent, this call takes the flags before the Composer.
        SwiftlyRowPreviewKt.SwiftlyRowPreview(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
