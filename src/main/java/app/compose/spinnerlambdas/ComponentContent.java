/*
 * Renders one of two composables from a single `Function2` class that Compose calls with a
 * `Composer` and an `Integer`. The `classId` chosen at construction picks the target. With 0, the
 * held view state goes to `SwiftlySpinner`. With any other value, it goes to `recomposeLoaded` as
 * a product card's `Loaded` state.
 */
package app.compose.spinnerlambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.atom.swiftlyspinner.SwiftlySpinnerKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState;
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentContent implements Function2 {
    /**
     * Any value other than 0 takes the default branch, so 1, 2 or -1 all render the product card.
     */
    public final int classId;
    public final ViewState viewState;
    public final int changed;

    /**
     * The argument order differs from the field order: the second argument is stored as `changed`
     * and the third as `classId`.
     */
    public ComponentContent(ViewState viewState, int i, int i2) {
        this.classId = i2;
        this.viewState = viewState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // classId selects which composable this shared lambda class renders.
        switch (this.classId) {
            case 0:
                // The unboxed value is discarded, but unboxing a null `Integer` throws here before
                // anything is drawn.
                integer.intValue();
                // Bit 0 is set on the stored flags before `updateChangedFlags` runs; for example,
                // 4 becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The cast throws `ClassCastException` when the state held for `classId` 0 is not
                // a `SwiftlySpinnerViewState`.
                SwiftlySpinnerKt.SwiftlySpinner((SwiftlySpinnerViewState) this.viewState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                integer.getClass();
                SwiftlyHProductCardViewState.Loaded loadedViewState = (SwiftlyHProductCardViewState.Loaded) this.viewState;
                // Unlike the spinner branch, the stored `changed` is passed unmodified and the
                // callee's result is returned directly.
                return SwiftlyHProductCardKt.recomposeLoaded(changed, composer, loadedViewState);
        }
    }
}
