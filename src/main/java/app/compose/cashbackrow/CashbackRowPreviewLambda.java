/*
 * Restart lambda for two preview screens that take no state. Selector picks the cashback history
 * row preview or the sort-options sample screen, and either one receives the runtime composer and
 * an updated changed mask.
 */
package app.compose.cashbackrow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowPreviewKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlySortOptionsSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CashbackRowPreviewLambda implements Function2 {

    /**
     * Only 0 selects the row preview; any other value selects the sort-options sample.
     */
    public final int selector;

    public final int changedFlags;

    public CashbackRowPreviewLambda(int changedFlags, int selector) {
        this.selector = selector;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (selector) {
            case 0:
                // OR-ing 1 sets bit 0 of the captured mask before updateChangedFlags, so 6 becomes
                // 7; Compose reads that bit as forcing the restarted call to recompose.
                SwiftlyCashbackHistoryRowPreviewKt.SwiftlyCashbackHistoryRowPreview(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer);
                break;
            default:
                SwiftlySortOptionsSampleScreenKt.SwiftlySortOptionsSampleScreen(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer);
                break;
        }
        // Function2 needs an Object result, so Unit is returned after either branch.
        return Unit.INSTANCE;
    }
}
