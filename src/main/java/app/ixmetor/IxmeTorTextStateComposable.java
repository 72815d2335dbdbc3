/*
 * Renders a text view state as the regular price through renderRegularPrice, using the flags fixed
 * at construction and the Composer supplied to invoke, and returns that call's result. The
 * incoming int is unboxed and dropped, so it has no effect on rendering.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class IxmeTorTextStateComposable implements Function2 {
    public final SwiftlyTextViewState textState;
    public final int changed;

    public IxmeTorTextStateComposable(SwiftlyTextViewState swiftlyTextViewState, int i) {
        this.textState = swiftlyTextViewState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderRegularPrice(this.changed, composer, this.textState);
    }
}
