/*
 * Serves two unrelated call sites through one class. Kind 0 renders a reward-card image view, and
 * any other kind renders a debug-menu enum bottom sheet, each from the stored value and mask.
 */
package ui.rewardcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhrewardcard.SwiftlyHRewardCardKt;
import com.caltano.platform.feature.debugmenu.compose.debugmenu.DebugMenuScreenKt;
import com.caltano.platform.feature.debugmenu.presentation.EnumBottomSheetContent;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

import kotlin.jvm.functions.Function2;

public final class RewardCardImageSwitchContent implements Function2 {
    public final int kind;
    public final Object value;
    public final int changedFlags;

    /**
     * Parameters arrive as mask, kind, value, so (3, 0, image) stores mask 3 and kind 0.
     */
    public RewardCardImageSwitchContent(int i, int i2, Object obj) {
        this.kind = i2;
        this.value = obj;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value must match the chosen kind, or the cast below throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                return SwiftlyHRewardCardKt.updateImageView(this.changedFlags, (Composer) obj, (SwiftlyImageViewState) this.value);
            default:
                ((Integer) obj2).getClass();
                return DebugMenuScreenKt.updateEnumBottomSheetContent(this.changedFlags, (Composer) obj, (EnumBottomSheetContent) this.value);
        }
    }
}
