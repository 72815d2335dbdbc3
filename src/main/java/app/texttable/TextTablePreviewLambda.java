/*
 * Replays the SwiftlyTextTablePreview composable with stored changed flags when invoked with a
 * Composer and an Integer, whose value is unused.
 */
package app.texttable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable.SwiftlyTextTablePreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextTablePreviewLambda implements Function2 {
    public final int $$changed;

    public TextTablePreviewLambda(int changed) {
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags get their lowest bit set and pass through updateChangedFlags; no other state
        // is captured, so every invoke makes the same call.
        SwiftlyTextTablePreviewKt.SwiftlyTextTablePreview(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
