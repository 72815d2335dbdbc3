/*
 * Composable lambda that holds a modifier, a date-input view state and a changed-flags value. When
 * invoked with a Composer, it renders SwiftlyDateInput with those values and returns Unit.
 */
package swiftly.datepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydateinput.SwiftlyDateInputKt;
import com.caltano.platform.ui.componentCore.SwiftlyDateInputViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateInputContent implements Function2 {
    public final int changedFlags;
    public final SwiftlyDateInputViewState state;
    public final Modifier modifier;

    public DateInputContent(Modifier modifier, SwiftlyDateInputViewState swiftlyDateInputViewState, int changed) {
        this.modifier = modifier;
        this.state = swiftlyDateInputViewState;
        this.changedFlags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the value, so a
        // captured 6 becomes 7 first.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyDateInputKt.SwiftlyDateInput(this.modifier, this.state, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
