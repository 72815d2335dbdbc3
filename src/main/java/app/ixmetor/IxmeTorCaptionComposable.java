/*
 * Holds a text view state and a flags value so that invoking it with a Composer renders the price
 * text value through SwiftlyIxmeTorKt and returns whatever that call returns. The int argument is
 * cast and discarded, and the stored flags go on unchanged.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class IxmeTorCaptionComposable implements Function2 {
    public final SwiftlyTextViewState textState;
    public final int changed;

    public IxmeTorCaptionComposable(SwiftlyTextViewState swiftlyTextViewState, int i) {
        this.textState = swiftlyTextViewState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderPriceTextValue(this.changed, composer, this.textState);
    }
}
