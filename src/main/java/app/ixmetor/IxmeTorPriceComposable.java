/*
 * Renders an IxmeTor price for a captured price style by calling renderIxmeTorPrice with the
 * stored flags and the Composer it is invoked with, and returns that call's result. The second
 * invoke argument only has to be an Integer; its value is not used.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorPriceStyle;

import kotlin.jvm.functions.Function2;

public final class IxmeTorPriceComposable implements Function2 {
    public final SwiftlyIxmeTorPriceStyle priceStyle;
    public final int changed;

    public IxmeTorPriceComposable(SwiftlyIxmeTorPriceStyle swiftlyIxmeTorPriceStyle, int i) {
        this.priceStyle = swiftlyIxmeTorPriceStyle;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderIxmeTorPrice(this.changed, composer, this.priceStyle);
    }
}
