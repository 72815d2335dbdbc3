/*
 * Replays a segmentFrame call for a stored segment view state and modifier when invoked with a
 * Composer and an Integer, whose value is not used.
 */
package app.segment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlysegment.SwiftlySegmentKt;
import com.caltano.platform.ui.componentCore.SwiftlySegmentViewState;

import kotlin.jvm.functions.Function2;

public final class SegmentLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final SwiftlySegmentViewState $state;

    public SegmentLambda(SwiftlySegmentViewState state, Modifier modifier, int changed) {
        this.$state = state;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The captured flags are forwarded as given, with no bit set and no flag update here, and
        // the result of segmentFrame becomes the return value.
        return SwiftlySegmentKt.segmentFrame(this.$$changed, composer, this.$modifier, this.$state);
    }
}
