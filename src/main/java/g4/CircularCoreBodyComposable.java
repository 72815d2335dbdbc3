/*
 * Captures one text state and a changed-flags value. invoke casts its first argument to Composer,
 * renders through SwiftlyCircularCoreKt.updatePromoStringText and returns that call's result.
 */
package g4;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class CircularCoreBodyComposable implements Function2 {
    public final SwiftlyTextViewState $textState;
    public final int $$changed;

    public CircularCoreBodyComposable(SwiftlyTextViewState textState, int changed) {
        this.$textState = textState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags come before the Composer in this call. A first argument that is not a Composer
        // fails at the cast above with ClassCastException before anything is drawn.
        return SwiftlyCircularCoreKt.updatePromoStringText(this.$$changed, composer, this.$textState);
    }
}
