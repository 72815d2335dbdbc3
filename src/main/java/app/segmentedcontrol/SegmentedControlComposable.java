/*
 * Restart lambda for the segmented control composable. It keeps the control state, the modifier
 * and both flag ints from one call, and when Compose invokes it, it calls SwiftlySegmentedControl
 * again with them.
 */
package app.segmentedcontrol;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlysegmentedcontrol.SwiftlySegmentedControlKt;
import com.caltano.platform.ui.componentCore.SwiftlySegmentedControlViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentedControlComposable implements Function2 {
    public final Modifier modifier;
    public final SwiftlySegmentedControlViewState controlState;
    public final int changed;
    /**
     * Passed through unchanged on every restart, unlike changed.
     */
    public final int defaults;

    public SegmentedControlComposable(SwiftlySegmentedControlViewState controlState, Modifier modifier, int changed, int defaults) {
        this.controlState = controlState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        // With changed at 0, the value given to updateChangedFlags is 1, because the lowest bit is
        // always set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Modifier modifier = this.modifier;
        int defaultFlags = defaults;
        SwiftlySegmentedControlKt.SwiftlySegmentedControl(controlState, modifier, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
