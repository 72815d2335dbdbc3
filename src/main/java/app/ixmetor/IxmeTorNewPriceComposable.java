/*
 * Captures a new-price style and a flags value and, when invoked with a Composer, renders that
 * price through renderNewPrice and returns its result. The second argument must be an Integer, but
 * its value is unused, and the stored flags are passed as they are.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorPriceStyle$NewPrice;

import kotlin.jvm.functions.Function2;

public final class IxmeTorNewPriceComposable implements Function2 {
    public final SwiftlyIxmeTorPriceStyle$NewPrice newPrice;
    public final int changed;

    public IxmeTorNewPriceComposable(SwiftlyIxmeTorPriceStyle$NewPrice swiftlyIxmeTorPriceStyle$NewPrice, int i) {
        this.newPrice = swiftlyIxmeTorPriceStyle$NewPrice;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderNewPrice(this.changed, composer, this.newPrice);
    }
}
