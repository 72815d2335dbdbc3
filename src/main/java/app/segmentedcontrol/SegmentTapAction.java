/*
 * Click handler for one segment of a segmented control. When invoked, it reports that segment's id
 * to the control's onTapped callback and returns Unit.
 */
package app.segmentedcontrol;

import com.caltano.platform.ui.componentCore.SwiftlySegmentViewState;
import com.caltano.platform.ui.componentCore.SwiftlySegmentedControlViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SegmentTapAction implements Function0 {
    public final SwiftlySegmentedControlViewState controlState;
    public final SwiftlySegmentViewState segmentState;

    public SegmentTapAction(SwiftlySegmentedControlViewState controlState, SwiftlySegmentViewState segmentState) {
        this.controlState = controlState;
        this.segmentState = segmentState;
    }

    @Override
    public final Object invoke() {
        // The id is read when the tap happens, not when the handler is built.
        controlState.getOnTapped().invoke(segmentState.getId());
        return Unit.INSTANCE;
    }
}
