/*
 * Restart lambda that chooses between two preview screens by previewIndex. 0 runs the item card
 * preview and any other value runs the reward-core sample screen, each with the runtime composer
 * and an updated changed mask.
 */
package app.compose.itemcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.container.swiftlyitemcard.SwiftlyItemCardPreviewKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyRewardCoreSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyPreviewLambda implements Function2 {

    /**
     * Only 0 is told apart; every other index falls through to the reward-core sample.
     */
    public final int previewIndex;

    public final int changedFlags;

    public SwiftlyPreviewLambda(int changedFlags, int previewIndex) {
        this.previewIndex = previewIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (previewIndex) {
            case 0:
                // The captured mask gets bit 0 set before updateChangedFlags, so 2 becomes 3.
                SwiftlyItemCardPreviewKt.SwiftlyItemCardPreview(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer);
                break;
            default:
                SwiftlyRewardCoreSampleScreenKt.SwiftlyRewardCoreSampleScreen(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer);
                break;
        }
        // Unit fills Function2's Object result after either branch.
        return Unit.INSTANCE;
    }
}
