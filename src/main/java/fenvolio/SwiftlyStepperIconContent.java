/*
 * Stores an icon view state, a stepper height, a click action and flags, and redraws the stepper's
 * leading icon with them when invoked with a Composer. It returns that call's result. The second
 * argument must be a non-null Integer, and only the stored flags are passed on.
 */
package fenvolio;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepperKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;
import com.caltano.platform.ui.componentCore.SwiftlyStepperHeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyStepperIconContent implements Function2 {
    public final SwiftlyIconViewState icon;
    public final SwiftlyStepperHeight height;
    public final Function0 action;
    public final int flags;

    public SwiftlyStepperIconContent(SwiftlyIconViewState icon, SwiftlyStepperHeight height, Function0 action, int flags) {
        this.icon = icon;
        this.height = height;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        ((Integer)o1).intValue();

        int $changed = flags;
        Function0 onClick = this.action;
        // The order is flags, composer, icon, height, then the click action.
        return SwiftlyStepperKt.updateLeadingIcon($changed,$composer,icon, height,onClick);
    }
}
