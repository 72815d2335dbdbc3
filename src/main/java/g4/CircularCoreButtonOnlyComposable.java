/*
 * Captures a single button state and changed flags. invoke renders them with the supplied Composer
 * through SwiftlyCircularCoreKt.updateViewAllButton and returns its result.
 */
package g4;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

import kotlin.jvm.functions.Function2;

public final class CircularCoreButtonOnlyComposable implements Function2 {
    public final SwiftlyButtonViewState $viewAllButtonState;
    public final int $$changed;

    public CircularCoreButtonOnlyComposable(SwiftlyButtonViewState viewAllButtonState, int changed) {
        this.$viewAllButtonState = viewAllButtonState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags stored at construction are passed first, then the Composer and the button
        // state; the per-call integer argument does not reach this call.
        return SwiftlyCircularCoreKt.updateViewAllButton(this.$$changed, composer, this.$viewAllButtonState);
    }
}
