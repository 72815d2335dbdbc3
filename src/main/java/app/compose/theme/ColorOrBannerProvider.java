/*
 * Supplies one of two library values on each call, chosen by the kind captured at construction:
 * the shared color instance, or a newly created multiple banner value.
 */
package app.compose.theme;

import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyColor;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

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
        // Only 0 selects the color instance. Negative and positive kinds alike fall through to the
        // banner.
        if (i == 0) {
            return ComposeSwiftlyColor.Companion.getInstance();
        } else {
            return SwiftlyAdPlacementViewState.MultipleBanner.create();
        }
    }
}
