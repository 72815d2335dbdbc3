/*
 * Renders a text view state as a regular strike-through price through
 * renderRegularStrikeThroughPriceText. It passes the flags stored at construction and the Composer
 * from invoke, and returns the result. The second invoke argument must be an Integer, though its
 * value never reaches the render call.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class IxmeTorTextComposable implements Function2 {
    public final SwiftlyTextViewState textState;
    public final int changed;

    public IxmeTorTextComposable(SwiftlyTextViewState swiftlyTextViewState, int i) {
        this.textState = swiftlyTextViewState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderRegularStrikeThroughPriceText(this.changed, composer, this.textState);
    }
}
