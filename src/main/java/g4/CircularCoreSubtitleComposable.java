/*
 * Captures a text state and changed flags. invoke renders the state through
 * OldSwiftlyCircularCoreKt.updateDescription with the supplied Composer and returns that call's
 * result.
 */
package g4;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.OldSwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class CircularCoreSubtitleComposable implements Function2 {
    public final SwiftlyTextViewState $textState;
    public final int $$changed;

    public CircularCoreSubtitleComposable(SwiftlyTextViewState textState, int changed) {
        this.$textState = textState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags are passed first, then the Composer and the captured state, all unchanged from
        // construction.
        return OldSwiftlyCircularCoreKt.updateDescription(this.$$changed, composer, this.$textState);
    }
}
