package app.compose.theme;

import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyColor;
import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyColor$Companion;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ColorOrBannerProvider implements Function0 {
    // 0 supplies the color instance, anything else the multiple banner value.
    public final int kind;

    public ColorOrBannerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            // Touches the companion so its class is loaded before the delegate field is read.
            ComposeSwiftlyColor.Companion.getClass();
            // The Lazy delegate initializes the color once; later calls return that same instance.
            return (ComposeSwiftlyColor) ((Lazy) ComposeSwiftlyColor$Companion.instance$delegate).getValue();
        } else {
            // Every kind other than 0, negatives included, lands here.
            return SwiftlyAdPlacementViewState.MultipleBanner.create();
        }
    }
}
