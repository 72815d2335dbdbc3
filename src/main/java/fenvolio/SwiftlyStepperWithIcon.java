/*
 * Stores an icon view state, a stepper height, a click handler and flags, and redraws the
 * stepper's trailing icon with them when invoked with a Composer. It returns that call's result.
 * The Integer argument is type-checked by its cast, but its value is ignored.
 */
package fenvolio;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepperKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;
import com.caltano.platform.ui.componentCore.SwiftlyStepperHeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyStepperWithIcon implements Function2 {
    public final SwiftlyIconViewState icon;
    public final SwiftlyStepperHeight height;
    public final Function0 onClick;
    public final int flags;

    public SwiftlyStepperWithIcon(SwiftlyIconViewState icon, SwiftlyStepperHeight height, Function0 onClick, int flags) {
        this.icon = icon;
        this.height = height;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        ((Integer)o1).intValue();

        int $changed = flags;
        Function0 onClick = this.onClick;
        // The order is flags, composer, icon, height, onClick, the same order the leading-icon
        // holder uses.
        return SwiftlyStepperKt.updateTrailingIcon($changed,$composer,icon, height,onClick);
    }
}
