/*
 * One Function2 type carries two composable bodies, chosen by kind. The single captured object
 * must match the body chosen: a Modifier for kind 0 and a ComponentLibraryHomeViewModel otherwise.
 * A mismatch makes the cast throw ClassCastException.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;
import com.caltano.platform.compose.componentlib.ui.ComponentLibHomeScreenKt;
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentLibHomeLambda implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final Object $vm;
    public final int $$changed;

    /**
     * The argument order differs from the field order, so new ComponentLibHomeLambda(0, 1, vm)
     * stores kind 1 and runs the home-screen body.
     */
    public ComponentLibHomeLambda(int changed, int kind, Object captured) {
        this.kind = kind;
        this.$vm = captured;
        this.$$changed = changed;
    }

    /**
     * The second argument is read and discarded, so only the captured $$changed reaches the
     * callees.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        switch (kind) {
            case 0:
                // Returns whatever messageBackground returns, not Unit.
                return SwiftlyMessageKt.messageBackground(this.$$changed, (Composer) composer, (Modifier) this.$vm);
            default:
                {
                    // Sets the lowest bit of $$changed before updateChangedFlags adjusts it, so a
                    // captured 0 goes in as 1.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    ComponentLibHomeScreenKt.ComponentLibHomeScreen((ComponentLibraryHomeViewModel) this.$vm, (Composer) composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
