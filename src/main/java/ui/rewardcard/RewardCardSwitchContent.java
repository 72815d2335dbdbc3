/*
 * Dispatches on kind between two composables using two captured objects. Kind 0 updates loaded
 * reward-card content, and any other kind updates a debug-menu sealed-class bottom sheet using a
 * configuration view model.
 */
package ui.rewardcard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhrewardcard.SwiftlyHRewardCardKt;
import com.caltano.platform.feature.debugmenu.compose.debugmenu.DebugMenuScreenKt;
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel;
import com.caltano.platform.feature.debugmenu.presentation.SealedClassBottomSheetContent;
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState;

import kotlin.jvm.functions.Function2;

public final class RewardCardSwitchContent implements Function2 {
    public final int kind;
    public final Object value;
    /**
     * extra holds a Modifier for kind 0 and a MutableConfigurationViewModel for any other kind.
     * Its type is checked only by the cast at invoke time.
     */
    public final Object extra;
    public final int changedFlags;

    /**
     * Parameter order is value, mask, kind, extra; for example, (loaded, 2, 0, modifier) stores
     * mask 2, kind 0 and the modifier as extra.
     */
    public RewardCardSwitchContent(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.value = obj;
        this.extra = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                return SwiftlyHRewardCardKt.updateLoadedContent(this.changedFlags, (Composer) obj, (Modifier) this.extra, (SwiftlyHRewardCardViewState.Content.Loaded) this.value);
            default:
                ((Integer) obj2).getClass();
                return DebugMenuScreenKt.updateSealedClassBottomSheetContent(this.changedFlags, (Composer) obj, (MutableConfigurationViewModel) this.extra, (SealedClassBottomSheetContent) this.value);
        }
    }
}
